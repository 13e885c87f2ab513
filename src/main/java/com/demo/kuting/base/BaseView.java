/*
 * Contract for screens that can show and hide a loading indicator.
 */
package com.demo.kuting.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

}
