/*
 * Shows the news category requested with NewsType "1" as a paged list with pull-to-refresh and
 * load-more. initData posts the current page, and the success callback decodes the body, parses it
 * into NewsData items and either creates the adapter or appends to it. Both list gestures go
 * through loadData, which moves page_index on a worker thread and hands off to myHandler. The
 * handler then starts the request and ends the gesture. page_index and mAdapter are the state
 * these paths share, and a null mAdapter means the next non-empty page starts a fresh list.
 */
package com.evvenor.ddzq.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.NewsDetailsActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.NewsAdapter;
import com.evvenor.ddzq.bean.NewsData;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.CustomListView;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCompany extends Fragment implements AdapterView.OnItemClickListener{

	/**
	 * Built in initView, so onCreateView has to run before initData shows it.
	 */
	private Dialog loadingDialog;
	private List<NewsData> list;
	private NewsAdapter mAdapter;
	private CustomListView mListView;
	
	/**
	 * 1-based page sent as PageIndex; a refresh resets it to 1 and a load-more adds 1.
	 */
	private int page_index = 1;
	/**
	 * Items per page: with page_index 3 the request carries PageIndex "3" and PageSize "10".
	 */
	private int page_size = 10;
	/**
	 * Sent as NewsType to choose which category the server returns.
	 */
	private String TYPE = "1";
	/**
	 * Message codes passed from loadData's worker thread to myHandler.
	 */
	private static final int LOAD_DATA_FINISH = 0;
	private static final int REFRESH_DATA_FINISH = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news_company, container, false);
		initView(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts the page-1 request; its result arrives later through the callback, so the
		// listeners set below are in place before any item appears.
		initData();
		refershAndLoad();
		mListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	/**
	 * Reads page_index, page_size and TYPE at call time, so any page change from loadData must
	 * already be written, which the handler's ordering guarantees.
	 */
	private void initData(){
		loadingDialog.show();
		String AppKey = "YOUR_APP_KEY_1";
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("NewsType", TYPE);
		params.put("PageIndex", String.valueOf(page_index));
		params.put("PageSize", String.valueOf(page_size));	
		VolleyRequest.RequestPost(this.getActivity(),"https://api.news.example/api/Information/GetInformation", AppKey, params, new VolleyInterface(this.getActivity(),VolleyInterface.mListener,VolleyInterface.mErrorListener) {
			
			@Override
			public void onMySuccess(String result) {
				// deCode yields the JSON array text; a null result leaves the list as it was.
				String data = OtherUtils.deCode(result);
				if(data!=null){
					getNewsJsonData(data);
				}
			}
			
			@Override
			public void onMyError(VolleyError error) {
				Log.d("Rain","Error:"+error);
				loadingDialog.hide();
				// A failed next page is asked for again by the next load-more.
				if (page_index > 1) {
					page_index--;
				}
			}
		});
		
	}
	
	private void initView(View view){
		loadingDialog = Progressbar_Dialog.createLoadingDialog(this.getActivity());
		mListView = (CustomListView) view.findViewById(R.id.news_company_listview);
	}
	
	/**
	 * Expects a JSON array of objects that each carry the string fields ImagesUrl, Abstract,
	 * NewsContent, CreateDate and Title. One missing field throws JSONException and skips
	 * setAdapter, so none of that page is shown.
	 */
	private void getNewsJsonData(String data){
		try {
			// A new list per response, so setAdapter hands over only this page's items.
			list = new ArrayList<NewsData>();
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				list.add( new NewsData( 
						object.getString("ImagesUrl") ,
						object.getString("Abstract"),
						object.getString("NewsContent"),
						object.getString("CreateDate"), 
						object.getString("Title")));
			}
			setAdapter();
			loadingDialog.hide();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached after a parse failure, redrawing whatever the adapter already holds.
		if(mAdapter!=null){
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The first non-empty page after start or a refresh wraps list in a new adapter and attaches
	 * it, and later pages are appended with addData. An empty page changes nothing, so mAdapter
	 * may stay null.
	 */
	private void setAdapter(){
		if(!list.isEmpty()){
			if(mAdapter==null){
				mAdapter = new NewsAdapter(getActivity(), list);				
				mListView.setAdapter(mAdapter);
			}else{
				mAdapter.addData(list);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this.getActivity(),NewsDetailsActivity.class);
		// The adapter index is the row position minus one, and the details activity has to read
		// the same "dateil" key to get the content.
		intent.putExtra("dateil",((NewsData)mAdapter.getItem(position-1)).getNewsContent());
		startActivity(intent);
	}
	
	/**
	 * Maps the two list gestures onto loadData: 0 for pull-to-refresh, 1 for load-more.
	 */
	private void refershAndLoad() {
		mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Log.e("rain", "下拉刷新");
				loadData(0);
			}
		});
		mListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				Log.e("rain", "onLoad");
				loadData(1);
			}
		});

	}
	
	/**
	 * Only writes page_index and then posts a message, so the request itself starts on the
	 * handler's thread after the new index is in place.
	 */
	public void loadData(final int type) {
		new Thread() {
			public void run() {
					switch (type) {
					case 0:
						page_index = 1;
						myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
						break;
					case 1:
						page_index += 1;
						myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
						break;
					default:
						break;
					}
			};
		}.start();
	}
	
	/**
	 * The no-argument constructor binds it to the looper of the thread that builds the fragment,
	 * where initData and the list calls run.
	 */
	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// A next page is requested only once an adapter holds earlier items, and
			// onLoadMoreComplete runs at once rather than when the response arrives.
			case LOAD_DATA_FINISH:
				if(mAdapter!=null){ 
					initData();
				}
				mListView.onLoadMoreComplete();
				break;
			// Clearing and dropping the adapter makes the next non-empty page build a new one, so
			// page 1 replaces the old items instead of being appended.
			case REFRESH_DATA_FINISH:
				if(mAdapter!=null){
					mAdapter.clear();// 清除原有数据并通知ListView刷新.
					mAdapter.notifyDataSetChanged();
					mAdapter = null;
				}
				// Also with no adapter (an empty or failed page 1), so a refresh always loads.
				initData();
				mListView.onRefreshComplete();
				break;
			default:
				break;
			}
		}

	};
}
