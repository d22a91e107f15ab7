/*
 * Shows the user's collected catalogue entries (type 30) in a paged list with pull-to-refresh, and
 * lets a long press remove an entry from the collection. Each page is fetched with a Volley GET
 * whose whole JSON request is appended to the URL as the cmd value. The response's result.list is
 * parsed with Gson and appended to the shared auctionDirectory list that the adapter displays.
 * onResume, a header pull and a successful removal all clear that list, reset page to 1 and
 * refetch, while a footer pull fetches the next five rows. Tapping an entry opens a detail screen
 * with the entry's fields as extras.
 */
package com.calvebex.artexhibition.userFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvebex.artexhibition.bean.AuctionDirectory;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityImagDirectory;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.Adapter.FragmentAuctionDirectoryAdapter;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCollectionCatalogue  extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Backing list shared with the adapter and indexed by position in both click handlers, so the
	 * code always clears and refills this one instance in place.
	 */
	private List<AuctionDirectory> auctionDirectory = new ArrayList<AuctionDirectory>();
	/**
	 * Created in onCreateView, then shown and closed around each list fetch.
	 */
	private Loading dialog;
	private PullToRefreshView mPullToRefreshView;
	private View roomView;
	/**
	 * The page number of this fragment instance; onResume and a removal reload from page 1.
	 */
	private int page = 1;
    private ListView listes;
    private FragmentAuctionDirectoryAdapter fragmentAuctionDirectoryAdapter;
    /**
     * Reacts only to what 400, opening the web view screen with the resource id carried in
     * msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 400:
                    String resourceId=(String)msg.obj;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ActivityWebView.class);
                    intent.putExtra("resourceId",resourceId);
                    startActivity(intent);
                    break;
            }
        }
    };
    private LinearLayout horizontal,lay2;
    private HorizontalListView horizontalListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		roomView = inflater.inflate(R.layout.fragment_exhibitions, null);
		initView();
        getItemClickListener();
        getItemLongClick();
        dialog = new Loading(getActivity());
        // Shown before any data exists; the fetch that onResume starts is what closes it.
        dialog.showDialog("正在加载");
		return roomView;
	}

	/**
	 * Hides the horizontal strip, its list and lay2, so that only the vertical list inside the
	 * pull-to-refresh container is visible.
	 */
	private void initView() {
        lay2 = (LinearLayout) roomView.findViewById(R.id.lay2);

        horizontal=(LinearLayout)roomView.findViewById(R.id.horizontal);
        horizontal.setVisibility(View.GONE);
        horizontalListView = (HorizontalListView)roomView.findViewById(R.id.horizontal_listView);
        lay2.setVisibility(View.GONE);
        horizontalListView.setVisibility(View.GONE);
        listes = (ListView) roomView.findViewById(R.id.exhibitions_list);
		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		fragmentAuctionDirectoryAdapter = new FragmentAuctionDirectoryAdapter(getActivity());
        // Starts the adapter on an empty list, so a recreated view does not show rows from an
        // earlier one before onResume reloads.
        auctionDirectory.clear();
        fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
        listes.setAdapter(fragmentAuctionDirectoryAdapter);
	}

	private void getItemClickListener() {
        listes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies every field the detail screen needs from the entry at the tapped
                // position.
                Intent intent = new Intent(getActivity(), ActivityImagDirectory.class);
                intent.putExtra("catalogueUrl", auctionDirectory.get(position).getCatalogueUrl());
                intent.putExtra("name", auctionDirectory.get(position).getName());
                intent.putExtra("picUrl", auctionDirectory.get(position).getPicUrl());
                intent.putExtra("intro", auctionDirectory.get(position).getIntro());
                intent.putExtra("resourceId", auctionDirectory.get(position).getResourceId());
                intent.putExtra("type", auctionDirectory.get(position).getType());
                intent.putExtra("loveState", auctionDirectory.get(position).getLoveState());
                getActivity().startActivity(intent);
                // Runs after the detail screen has been started and clears the app's internal
                // cache.
                ClearMessage.cleanInternalCache(getActivity());
            }
        });
	}
    private void getItemLongClick(){
        listes.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removal is keyed by the catalogue id, not the resource id, with the same type 30
                // that the list request uses.
                String resourceId = auctionDirectory.get(position).getCatlgId();
               delete(resourceId,"30");
                // Returning true consumes the long press, so the release is not also handled as a
                // short tap.
                return true;
            }
        });
    }
	@Override
	public void onResume() {
		super.onResume();
        // Runs every time the fragment comes back to the foreground, for example after the detail
        // screen closes, so the list is rebuilt from page 1 and does not grow with duplicates.
        auctionDirectory.clear();
        fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
        fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
        page = 1;
        getItemContext(page);
		MobclickAgent.onPageStart("MainScreen");
	}
	
	/**
	 * Requests one page of five rows. For example, page 3 asks for the third block of five entries
	 * for the current user. The result is appended to the list, so callers clear the list
	 * themselves when they start over.
	 */
	public void getItemContext(int pages){

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "collectList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("page", pages);
			smallObj.put("rows",5);
			smallObj.put("type", 30);
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);
			
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The server reads the whole request from the cmd query value, so route, data and common
		// all travel in the URL of a GET.
		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 : " + response.toString());

						try {

							String code = response.getString("code");
							String msg = response.getString("msg");

							// A non-zero code shows the server message and closes the dialog, but
							// parsing still goes on, so a response without result ends in the
							// JSONException catch.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {

								showToast(msg);
								dialog.closeDialog();
							}

							JSONObject data = response.getJSONObject("result");

							String list = data.getJSONArray("list").toString();

							Gson gson = new Gson();
							Type type = new TypeToken<List<AuctionDirectory>>() {
							}.getType();
							List<AuctionDirectory> temp = gson.fromJson(list, type);
							// Appends instead of replacing, which is how successive footer pulls
							// build one growing list.
							for (AuctionDirectory item : temp) {
								auctionDirectory.add(item);
							}
							fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
							fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
							// The dialog is closed here only when the result object has at least
							// one key.
							if (data.length() > 0) {
								dialog.closeDialog();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Rolls back the page increment so the next footer pull retries the failed
						// page. For example, a failed page 3 leaves page at 2, and the next pull
						// asks for page 3 again. Page 1 is never lowered.
						if (page != 1) {
							page = page - 1;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});

		// requestQueue is inherited from BaseFragment. The response arrives later on the main
		// thread, so the list is not changed here.
		requestQueue.add(request);
		Log.i("111", "收藏图录请求列表                             " + request);
	}
    /**
     * Asks for confirmation first. Only the positive button sends the removal, and the neutral
     * button just closes the dialog.
     */
    public void delete(final String resourceId, final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("  提示");
        builder.setMessage("是否取消收藏");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getUnCollection(resourceId, type);

            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        builder.create().show();
    }
    /**
     * Builds the same request envelope as the list fetch, but with route unCollect. Network errors
     * go to the errorListener inherited from BaseFragment, not to a handler here.
     */
    public void getUnCollection(String id, String type) {
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";


        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route", "unCollect");
            smallObj.put("resourceId", id);
            smallObj.put("type", type);
            smallObj.put("userId", AppInfo.userid);

            object.put("data", smallObj);

            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String newURL = url + object.toString();

        JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js", "返回的消息 : " + response.toString());

                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");

                            // After a successful removal the list is emptied and reloaded from page
                            // 1, so the removed item disappears without a manual refresh.
                            if ("0".equals(code)) {
                                showToast("取消收藏" + msg);
                                auctionDirectory.clear();
                                fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
                                fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
                                page = 1;
                                getItemContext(page);
                            } else {
                                // On failure the list stays as it is and only the server message
                                // is shown.
                                showToast("取消收藏" + msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }, errorListener);

        requestQueue.add(request);
        Log.i("111", "取消收藏                      " + request);
    }

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// The fetch starts after a 3000 ms delay. The footer is marked complete as soon as the
		// request is queued, not when its response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// page is advanced before the request is built, and the error listener undoes this
				// if the request fails.
				page = page + 1;
				getItemContext(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Resets paging and empties the shared list before the fetch, so the refreshed
				// page 1 replaces the old rows instead of being appended to them.
				page = 1;
				auctionDirectory.remove(auctionDirectory);
				auctionDirectory.clear();
				fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
				fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
				getItemContext(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
}
