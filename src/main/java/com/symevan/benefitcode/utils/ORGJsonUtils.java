package com.symevan.benefitcode.utils;

import com.symevan.toolboxlibrary.JsonUtils;

/**
 * org.json lookups: the library's JsonUtils under the name its callers use.
 */
public class ORGJsonUtils extends JsonUtils {
}
