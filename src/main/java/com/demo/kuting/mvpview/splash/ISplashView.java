/*
 * Splash screen contract extending BaseView. It receives a time value, the outcome of the article
 * list query, and a splash failure signal that carries no details.
 */
package com.demo.kuting.mvpview.splash;

import com.demo.kuting.base.BaseView;
import com.demo.kuting.bean.ArticleBean;

import java.util.ArrayList;

public interface ISplashView extends BaseView {
	void time(int time);
	void queryArticleSuccess(ArrayList<ArticleBean> articleBeans);
	void queryArticleFail(String error);
	void getSplashFail();
}
