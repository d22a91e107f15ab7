/*
 * Shows the comments for one space in a list. initData sends a single request for page 1 with 10
 * rows, built from the type and id given to the constructor, and the success callback fills a
 * CommentAdapter. Responses are told apart by the request code Constans.SPACE_DETAIL_COMMENT, and
 * a result code of "1001" only shows a toast. initView must have run and bound spaceDetailLv
 * before a success response arrives.
 */
package com.calvebex.artexhibition.page;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.CommentAdapter;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.ListviewForScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpaceCommentsPage extends BaseExAndSpPage implements OkCallback {
    @Bind(R.id.space_detail_lv)
    ListviewForScrollView spaceDetailLv;

    /**
     * page and rows are never changed here, so each request asks for the first 10 comments.
     */
    int page=1;
    int rows=10;
    private List<ExhibitionDetailComment.ResultBean.ListBean> mList;
    /**
     * mAllList is the list handed to the adapter; mList holds the latest page from the server.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> mAllList=new ArrayList<>();
    String mId;
    String mType;
    public SpaceCommentsPage(Context context, boolean load,String id, String type) {
        super(context, load);
        mId = id;
        mType = type;
    }

    @Override
    public View initView() {
        mView = View.inflate(mContent, R.layout.space_detail_comments, null);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
       getSpaceComment();

    }

    private void getSpaceComment() {
        Map<String, Object> maps = RequestMapUtils.getSpaceCommentsData(mType, mId, page, rows);
        OkLoader.getData(this, "https://gallery-api.example/api/getCommentList",maps,
                Constans.SPACE_DETAIL_COMMENT, this, ExhibitionDetailComment.class);
    }

    @Override
    public void onGetResponseSuccesso(int code, ArtResponse obj) {
        // Constans.SPACE_DETAIL_COMMENT pairs this response with the request made in
        // getSpaceComment. The type check also guards the cast.
        if (Constans.SPACE_DETAIL_COMMENT==code&&obj instanceof ExhibitionDetailComment) {
            ExhibitionDetailComment commentBean= (ExhibitionDetailComment) obj;
            // A "1001" code leaves the current adapter and its rows untouched.
            if(commentBean.getCode().equals("1001")){
                ToastUtils.show(mContent,"暂无更多数据",1000);
            }else {
                // Clearing before adding means the adapter shows only the latest page, so a
                // repeated response replaces the rows instead of duplicating them.
                mAllList.clear();
                mList = commentBean.getResult().getList();
                mAllList.addAll(mList);
                spaceDetailLv.setAdapter(new CommentAdapter(mContent,mAllList));
            }

        }

    }

    @Override
    public void onGetResponseErroro(int code, Exception e) {
        // Every failure, whatever its request code, shows the same network-error toast.
        ToastUtils.show(mContent,"网络错误",1000);
    }
}
