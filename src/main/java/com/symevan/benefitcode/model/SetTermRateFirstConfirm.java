package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to SetTermRateFirstConfirm. Only its respCode matters to the app.
 */
public class SetTermRateFirstConfirm extends NetData {
}
