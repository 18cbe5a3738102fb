package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to FRTerminalActiveRule (a cash-back rule set). Only its respCode matters to the app.
 */
public class FRTerminalActiveRule extends NetData {
}
