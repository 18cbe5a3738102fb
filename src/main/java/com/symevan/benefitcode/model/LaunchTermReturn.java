package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to LaunchTermReturn (terminals taken back). Only its respCode matters to the app.
 */
public class LaunchTermReturn extends NetData {
}
