package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to SetProfitCost. Only its respCode matters to the app.
 */
public class SetProfitCost extends NetData {
}
