/*
 * Shows a banner of ad images in a ViewPager that cycles with no practical end, with a row of dots
 * marking the current image. setImageResources builds one dot per item and an adapter that maps
 * each page to an item by position modulo the list size. startImageCycle turns on auto-play, where
 * a Handler runnable advances one page every 3000 ms; touching the pager cancels the runnable and
 * lifting the finger restarts it if auto-play is on. The page-change listener moves the focused
 * dot and forwards the item index to an optional onPageSelected callback.
 */
package com.demo.kuting.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.kuting.R;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.util.AbViewUtil;
import com.demo.kuting.util.display.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ArticleCycleView extends LinearLayout {

	private ViewPager mAdvPager = null;
	private ImageCycleAdapter mAdvAdapter;
	private ViewGroup mGroup;
	private View mImageView = null;
	private TextView imageName;
	/**
	 * Holds the indicator dots, one per item; it stays null until setImageResources runs, which
	 * the timer task checks before paging.
	 */
	private View[] mImageViews = null;
	private ArrayList<String> mImageDescList;
	private Context mContext;

	/**
	 * 自动轮播启用开关
	 */
	private boolean isAuto = false;
	/**
	 * 为true时定时任务不再继续轮播
	 */
	private boolean isStop;

	// 轮播定时用的Handler
	private Handler mHandler = new Handler();

	/**
	 * Advances one page and posts itself again 3000 ms later unless isStop is true, so a single
	 * post keeps the cycle going until removeCallbacks.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (null != mImageViews) {
				mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
				if (!isStop) {
					mHandler.postDelayed(mImageTimerTask, 3000L);
				}
			}
		}
	};

	public ArticleCycleView(Context context) {
		this(context, null);
	}

	public ArticleCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.found_ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mAdvPager.addOnPageChangeListener(new GuidePageChangeListener());
		// Swaps the pager's private "mScroller" field by reflection; any failure is printed and
		// the pager keeps its own scroller.
		try {
			// 通过反射替换ViewPager的Scroller以控制切换速度
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);

			FixedSpeedScroller scroller = new FixedSpeedScroller(mAdvPager.getContext(), new AccelerateInterpolator());
			field.set(mAdvPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 触摸暂停滚动。干脆在触摸的时候取消runnable就行了
		mAdvPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any action other than ACTION_UP (down, move, cancel) removes the pending
				// runnable; returning false leaves the touch to the pager so swiping still works.
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						// 开始图片滚动
						if (isAuto) {
							startImageTimerTask();
						}
						break;
					default:
						// 停止图片滚动
						stopImageTimerTask();
						break;
				}
				return false;
			}
		});
		mGroup = (ViewGroup) findViewById(R.id.circles);
		imageName = (TextView) findViewById(R.id.viewGroup2);
	}

	/**
	 * 装填图片数据
	 *
	 */
	public void setImageResources(List<MainBean.AdBean> imageUrlList) {
		// Old dots are removed first so repeated calls do not stack extra indicators.
		mGroup.removeAllViews();
		// 指示点个数与图片个数相等
		int count = imageUrlList.size();
		mImageViews = new View[count];
		for (int i = 0; i < count; i++) {
			mImageView = new View(mContext);
			// Each dot is a 7dp square with 4dp margins on the left and right.
			LayoutParams params = new LayoutParams((int) AbViewUtil.dip2px(mContext, 7),
					(int) AbViewUtil.dip2px(mContext, 7));
			params.setMargins((int) AbViewUtil.dip2px(mContext, 4), 0, (int) AbViewUtil.dip2px(mContext, 4), 0);
			mImageView.setLayoutParams(params);
			mImageViews[i] = mImageView;
			if (i == 0) {
				mImageViews[i].setBackgroundResource(R.drawable.black_dot_focused);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.black_dot_normal);
			}
			mGroup.addView(mImageViews[i]);
		}
		// A new adapter is built on every call, starting with an empty view cache.
		mAdvAdapter = new ImageCycleAdapter(mContext, imageUrlList);
		mAdvPager.setAdapter(mAdvAdapter);
		// Starting at count*64 leaves room to swipe backwards: with 5 items the start is page 320,
		// which maps to item 0. An empty list has no pages (see getCount).
		mAdvPager.setCurrentItem(imageUrlList.size() * 64);
	}

	/**
	 * 切换到指定ViewPaper页面
	 *
	 * @param position
	 */
	public void setCurrentItem(int position) {
		// The position is a pager page, not an item index: with the endless count, page 3 is item
		// 3 near the very start, where little backward swiping remains.
		mAdvPager.setCurrentItem(position);
	}

	/**
	 * 图片轮播监听
	 */
	public static interface onPageSelected{
		public void onPageSelected(int position);
	}
	private onPageSelected mPageSelected;
	public void setOnPageSeleced(onPageSelected l){
		mPageSelected=l;
	}

	/**
	 * 开启轮播
	 *
	 */
	public void startImageCycle() {
		startImageTimerTask();
		// isAuto only governs whether a touch release restarts the timer; the first post is
		// already made above.
		isAuto = true;
	}

	/**
	 * 暂停轮播──用于节省资源
	 */
	public void pauseImageCycle() {
		// isAuto stays true, so a later touch release restarts the cycle.
		stopImageTimerTask();
	}

	/**
	 * 开始轮播
	 */
	private void startImageTimerTask() {
		// Removing first leaves at most one pending post, so repeated starts do not speed up the
		// cycle.
		stopImageTimerTask();
		mHandler.postDelayed(mImageTimerTask, 3000);
	}


	/**
	 * 停止轮播
	 */
	private void stopImageTimerTask() {
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * 图片轮播Adapter
	 *
	 */
	private class ImageCycleAdapter extends PagerAdapter {

		/**
		 * 图片视图缓存列表
		 */
		private ArrayList<RelativeLayout> mImageViewCacheList;

		/**
		 * 图片资源列表
		 */
		private List<MainBean.AdBean> mAdList = new ArrayList<>();

		private Context mContext;

		public ImageCycleAdapter(Context context,
								 List<MainBean.AdBean> adList) {
			mContext = context;
			mAdList = adList;
			mImageViewCacheList = new ArrayList<RelativeLayout>();
		}

		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages make the cycle effectively endless. Items repeat as position
			// modulo the list size; an empty list has no pages.
			return mAdList.isEmpty() ? 0 : Integer.MAX_VALUE;

		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages wrap onto items: with 5 items, page 322 shows item 2.
			final MainBean.AdBean info = mAdList.get(position
					% mAdList.size());
			RelativeLayout view = null;
			// Reuses a view released by destroyItem when one is cached; otherwise inflates a new
			// one.
			if (mImageViewCacheList.isEmpty()) {
				view = (RelativeLayout) RelativeLayout.inflate(mContext, R.layout.item_found_article, null);
			} else {
				view = mImageViewCacheList.remove(0);
			}
			// 设置图片点击监听
			ImageView img = (ImageView) view.findViewById(R.id.img);

			ImageLoader.displayNormalImage(mContext, info.getPath(), img);
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			RelativeLayout view = (RelativeLayout) object;
			// The container is mAdvPager, so removing from it detaches the page; the view is then
			// cached for instantiateItem.
			mAdvPager.removeView(view);
			mImageViewCacheList.add(view);
		}
	}

	/**
	 * 轮播监听
	 *
	 */
	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// Depends on setImageResources having built the dots; with 4 dots, page 258 focuses
			// dot 2 and resets the other three.
			int pos = index % mImageViews.length;
			if(mPageSelected!=null)
			mPageSelected.onPageSelected(pos);
			mImageViews[pos]
					.setBackgroundResource(R.drawable.black_dot_focused);
			for (int i = 0; i < mImageViews.length; i++) {
				if (pos != i)
					mImageViews[i]
							.setBackgroundResource(R.drawable.black_dot_normal);
			}
		}
	}
}
