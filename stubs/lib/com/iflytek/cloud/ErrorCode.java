/*
 * Stand-in for iFlytek's speech SDK com.iflytek.cloud.ErrorCode (not served by any registry):
 * the result codes the engine reports.
 */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
