package com.demo.kuting.bean;

/**
 * Article item of the splash screen; no member of it is read.
 */
public class ArticleBean {
}
