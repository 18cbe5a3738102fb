package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to SpeechVerificationCode (a code read out by phone). Only its respCode matters to the app.
 */
public class SpeechVerificationCode extends NetData {
}
