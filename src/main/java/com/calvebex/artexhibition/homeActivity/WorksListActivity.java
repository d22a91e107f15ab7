/*
 * Shows a paged, pull-to-refresh list of works and opens a detail screen for the tapped entry.
 * onCreate binds the views, registers the activity as refresh and load-more listener, and requests
 * page 1. The result comes back through onGetResponseSuccesso, which fills the shared mAllList
 * behind one adapter. Pull-to-refresh resets page to 1, and load-more moves to the next page.
 * After a tapped item's detail screen closes, onResume fetches fresh browse and love counts for
 * that one entry and updates its row in place.
 */
package com.calvebex.artexhibition.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.WorksListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.HomeExhibit;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorksListActivity extends CommonActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener,OkCallback {

	@Bind(R.id.new_titlebar_back_iv)
	ImageView newTitlebarBackIv;
	@Bind(R.id.new_titlebar_title_tv)
	TextView newTitlebarTitleTv;
	@Bind(R.id.act_works_list_lv)
	ListView actWorksListLv;
	@Bind(R.id.act_works_list_swipe)
	RefreshLayout actWorksListSwipe;
	@Bind(R.id.fl_progressbar)
	FrameLayout flProgressbar;

	/**
	 * Page number of the next request; rows is the page size passed with it.
	 */
	private int page = 1;
	private int rows = 10;
	private List<HomeExhibit.ResultBean.ListBean> mAllList = new ArrayList<>();
	private WorksListAdapter mWorksListAdapter;
	/**
	 * Set when a list response's code is not "0", which stops further load-more requests until a
	 * refresh clears it.
	 */
	private boolean isNoMoreData=false;

	/**
	 * These four remember the tapped entry so onResume can refresh its counts after the detail
	 * screen returns.
	 */
	private int currentPosition;
	private boolean isSelectExhibit;
	private String selectExhibitionId;
	private String selectType;

	private List<HomeExhibit.ResultBean.ListBean> mList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_works_list);

		ButterKnife.bind(this);
		newTitlebarTitleTv.setText("作品");
		actWorksListSwipe.setColorSchemeResources(R.color.mainColor);
		actWorksListSwipe.setOnLoadListener(this);
		actWorksListSwipe.setOnRefreshListener(this);

		actWorksListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//判断是否滑到最后
				if(isNoMoreData ){
					// With no more data, a tap at index mAllList.size() has no item behind it, so
					// it is ignored instead of reading past the list's end.
					if (position== mAllList.size()) {
						return;
					}
				}
				currentPosition = position;
				isSelectExhibit=true;
				selectExhibitionId=mAllList.get(position).getExhibitId();
				selectType=mAllList.get(position).getType();
				String exhibitId = mAllList.get(position).getExhibitId();
				Intent intent = new Intent(WorksListActivity.this, ExhibitDetailActivity.class);
				intent.putExtra("exhibitId", exhibitId);
				startActivity(intent);
			}
		});
		// The progress overlay is hidden by either response callback once this first request
		// returns.
		getWorksData();
	}

	private void getWorksData() {
		Map maps = RequestMapUtils.getHomeExhibitAllListMap(page, rows);
		OkLoader.getData(this, "https://api.gallery.example/api/getAllExhibitList", maps, Constans.HOME_EXHBIT_LIST,this, HomeExhibit.class);
	}

	@OnClick(R.id.new_titlebar_back_iv)
	public void onClick() {
		finish();
	}

	@Override
	public void onLoad() {
		// The layout still calls onLoad after the last page, so in that case only its loading
		// state is reset.
		if(!isNoMoreData) {
			page++;
			getWorksData();
		}else {
			actWorksListSwipe.setLoading(false);
		}
	}

	@Override
	public void onRefresh() {
		// Clearing the flag lets load-more work again after a refresh, and page 1 makes the
		// response replace the list instead of extending it.
		isNoMoreData=false;
		page = 1;
		getWorksData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isSelectExhibit is cleared here, so only the first resume after opening an item refetches
		// its counts.
		if(isSelectExhibit){
			isSelectExhibit=false;
			getResourceCountData();
		}
	}
	private void getResourceCountData() {
		ASCommonRequestUtils.getInstance().getResourceCountData(selectExhibitionId,selectType, new ASCommonRequestUtils.ResourceDataCallback() {
			@Override
			public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
				ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
				// currentPosition still points at the tapped entry because the list is only
				// replaced by a later response.
				mAllList.get(currentPosition).setBrowseCount(resoureceData.getBrowseCount());
				mAllList.get(currentPosition).setLoveCount(resoureceData.getLoveCount());

				// The adapter may not exist yet if no list page has arrived, so it is created here
				// over the same mAllList.
				if (mWorksListAdapter==null) {
					mWorksListAdapter = new WorksListAdapter(getApplicationContext(),mAllList);
					actWorksListLv.setAdapter(mWorksListAdapter);
				} else {
					mWorksListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onResourceDataError() {

			}
		});
	}

	@Override
	public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
		// HOME_EXHBIT_LIST matches the request code passed in getWorksData.
		if (Constans.HOME_EXHBIT_LIST == requestCode && response instanceof HomeExhibit) {
			HomeExhibit homeExhibit = (HomeExhibit) response;
			if ("0".equals(homeExhibit.getCode())) {
				// Page 1 replaces the shown list; later pages append to it, e.g. 10 items plus a
				// page-2 answer of 10 gives 20 rows.
				if (page == 1) {
					mAllList.clear();
				}

				mList = homeExhibit.getResult().getList();
				mAllList.addAll(mList);

				if (mWorksListAdapter == null) {
					mWorksListAdapter = new WorksListAdapter(this, mAllList);
					actWorksListLv.setAdapter(mWorksListAdapter);
				} else {
					mWorksListAdapter.notifyDataSetChanged();
				}
			}else {
				// Any non-"0" code is treated as the end of the list.
				isNoMoreData=true;
			}

			//隐藏进度
			flProgressbar.setVisibility(View.GONE);

			actWorksListSwipe.setRefreshing(false);

			// setLoading(false) runs here only for a later page that succeeded.
			if (page > 1&&!isNoMoreData) {
				actWorksListSwipe.setLoading(false);
			}
		}
	}

	@Override
	public void onGetResponseErroro(int requestCode, Exception e) {

		if (Constans.HOME_EXHBIT_LIST == requestCode) {
			// A failed later page is stepped back, so a failure at page 3 leaves page 2 and the
			// next load-more asks for page 3 again.
			if (page > 1) {
				page--;
			}
			actWorksListSwipe.setRefreshing(false);
			actWorksListSwipe.setLoading(false);
		}

		//隐藏进度
		flProgressbar.setVisibility(View.GONE);
		ToastUtils.showToast(this, "网络错误");
	}
}
