package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to TermDownConfirm (terminals handed down). Only its respCode matters to the app.
 */
public class TermDownConfirm extends NetData {
}
