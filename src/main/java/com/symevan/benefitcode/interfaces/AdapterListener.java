/*
 * Receives left or right clicks for the item at a position.
 */
package com.symevan.benefitcode.interfaces;

/**
 * 用于与adapter交互
 */
public interface AdapterListener {
    void onLeftClick(int position);
    void onRightClick(int position);
}
