/*
 * Lists business news (type "3") from the GetInformation endpoint page by page in a CustomListView
 * with pull-to-refresh and load-more. Each request sends page_index and page_size, and the decoded
 * reply becomes NewsData items that either start a new adapter or are appended to the current one.
 * Refresh and load-more go through loadData, which sets page_index on a worker thread and posts to
 * myHandler. myHandler then drops the adapter or fetches the next page and finishes the list's
 * gesture. A row tap passes that item's NewsContent to NewsDetailsActivity.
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

public class NewsBusiness extends Fragment implements AdapterView.OnItemClickListener{
    private CustomListView mListView;
    private NewsAdapter mAdapter;
    /**
     * Only the page parsed last is kept here; every reply builds a new list.
     */
    private List<NewsData> list;
    private Dialog loadingDialog;
    /**
     * PageIndex for the next request, starting at 1; a refresh resets it and a load-more adds one.
     */
    private int page_index=1;
    private int page_size=10;
    /**
     * The news type code sent as NewsType.
     */
    private String TYPE="3";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.news_business,container,false);
        initView(view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        refershAndLoad();
        mListView.setOnItemClickListener(this);
    }
    private void initData() {
        // The loading dialog opens before every request; a parsed page or a network error closes
        // it.
        loadingDialog.show();
        HashMap<String, String> CurMap = new HashMap<String, String>();
        CurMap.put("NewsType", TYPE);
        CurMap.put("PageIndex",String.valueOf(page_index));
        CurMap.put("PageSize",String.valueOf(page_size));

        // The reply goes through OtherUtils.deCode in onMySuccess before any parsing, and a null
        // result is ignored.
        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/Information/GetInformation", "NEWSWEB5", CurMap, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String str=OtherUtils.deCode(result);
                if (str!=null) {
                    getNewsJsonData(str);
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

    private void initView(View view) {
        // initData shows this dialog, so it has to exist before onActivityCreated makes the first
        // request.
        loadingDialog= Progressbar_Dialog.createLoadingDialog(getActivity());
        mListView=(CustomListView)view.findViewById(R.id.news_business_listview);

    }

    private void getNewsJsonData(String str) {
        try {
            // Because the list is new per reply, addData gets just the items of the page that
            // arrived.
            list=new ArrayList<>();
            JSONArray jsonArray=new JSONArray(str);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // All five keys are read with getString, which throws on a missing key, so one bad
                // item drops the whole page.
                list.add(new NewsData(jsonObject.getString("ImagesUrl"),jsonObject.getString("Abstract")
                        ,jsonObject.getString("NewsContent"),jsonObject.getString("CreateDate")
                        ,jsonObject.getString("Title")));
            }
            setAdapter();
            loadingDialog.hide();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after both a parse and a parse failure, and redraws the rows whenever an
        // adapter already exists.
        if (mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    private void setAdapter() {
        // With an empty page the adapter stays as it is, so paging past the end adds nothing.
        if (!list.isEmpty()){
            if (mAdapter==null) {
                // Example: a refresh nulls the adapter, so page 1's items start a new one here,
                // and page 2 later goes through addData.
                mAdapter = new NewsAdapter(getActivity(), list);
                mListView.setAdapter(mAdapter);
            }else {
                mAdapter.addData(list);
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getActivity(), NewsDetailsActivity.class);
        //减一以跳过列表头部
        intent.putExtra("dateil",((NewsData) mAdapter.getItem(position-1)).getNewsContent());
        startActivity(intent);
    }
    private static final int LOAD_DATA_FINISH = 0;
    private static final int REFRESH_DATA_FINISH = 1;
    /**
     * Built with no Looper argument, this Handler runs on the thread that creates the fragment,
     * which keeps initData and the CustomListView calls off the thread started in loadData.
     */
    private Handler myHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    // The next page is fetched only once a first page has created the adapter; the
                    // load-more footer is closed in both cases.
                    if(mAdapter!=null) {
                        initData();
                    }
                    mListView.onLoadMoreComplete();

                    break;

                case REFRESH_DATA_FINISH:
                    // Dropping the adapter makes the page-1 response build a new one instead of
                    // appending. With no adapter yet (an empty or failed page 1) it is still requested.
                    if(mAdapter!=null){
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter=null;
                    }
                    initData();
                    mListView.onRefreshComplete();
                    break;

                default:
                    break;
            }

        }
    };
    private void refershAndLoad() {
        mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Log.e("rain", "下拉刷新");

                // Refresh passes 0 and load-more passes 1, matching the cases in loadData.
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
    public void loadData(final int type) {
        // The worker thread does no network work; it only updates page_index and signals
        // myHandler.
        new Thread() {
            public void run() {

                switch (type) {
                    case 0:  //下拉
                        page_index=1;
                        myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        break;
                    case 1:  //上拉
                        page_index++;
                        myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        break;
                    default:
                        break;
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only asks the runtime for a garbage collection, which it may ignore.
        System.gc();
    }
}
