package com.demo.kuting.bean;

/**
 * Reply to a verification-code request; only state and message are read.
 */
public class CodeBean extends BaseBean {
}
