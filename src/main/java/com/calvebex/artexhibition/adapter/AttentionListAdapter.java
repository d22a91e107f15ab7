/*
 * Lists users with an avatar, a nickname and a follow-state button, and lets a tap on the button
 * follow or unfollow that user. getView binds a reused row, picks the button icon from the bean's
 * friendState string, and attaches a listener that sends the matching request through
 * ASCommonRequestUtils. On success the listener writes the new state into the same bean and calls
 * notifyDataSetChanged. The re-bind that follows swaps the icon and gives the button a new
 * listener built from the new state.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.AttentionBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.List;

public class AttentionListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, not a copy; follow changes are written into its beans in place.
     */
    private List<AttentionBean.ResultBean.ListBean> mList;
    private String url;

    public AttentionListAdapter(Context context, List<AttentionBean.ResultBean.ListBean> allList) {
        mContext = context;
        mList = allList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row and its holder are reused from the tag when the ListView passes a view back, and
        // a new row is inflated only when it does not.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fans_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AttentionBean.ResultBean.ListBean bean = mList.get(position);
        // Glide is given the application context, so this load is not tied to the screen's
        // lifecycle. error() shows the fallback image when the avatar fails to load.
        Glide.with(Application.getInstance()).load(bean.getUserIconUrl()).centerCrop().error(R.mipmap.bannar_bg).into(holder.itemFansCiv.getBigCircleImageView());
        // HeadImageUtil gets the whole IdentityImageView with the bean's verified flag and type,
        // after the avatar load has been started on its inner circle view.
        HeadImageUtil.setHeadImage(holder.itemFansCiv,bean.getVerified(),bean.getVerifiedType());
        holder.nameTv.setText(bean.getUserNickname());
        final String friendState = bean.getFriendState();
        // States "0" and "1" show the same icon, while "2" and "3" each have their own. A null
        // friendState would throw a NullPointerException at this switch.
        switch (friendState) {
            case "0":
                holder.stateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "1":
                holder.stateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "2":
                holder.stateIv.setImageResource(R.mipmap.guanzhu_user);
                break;
            case "3":
                holder.stateIv.setImageResource(R.mipmap.huguan);
                break;
            default:
                //默认方式不做处理
                break;
        }
        final String userId = bean.getUserId();//客户ID
        holder.stateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following moves "0" to "2" and "1" to "3". Unfollowing moves "2" back to "0" and
                // "3" back to "1". Follow requests use Constans.GUANZHU and unfollow requests use Constans.DELETE_GUANZHU. Only the
                // local bean changes and nothing is fetched again; on error the state stays as it
                // was. A tap on an unknown state does nothing.
                switch (friendState) {
                    case "0"://没有关注
                        ASCommonRequestUtils.getInstance().doConcern(true,mContext, userId, Constans.GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"关注成功");
                                // bean is the list's own object, so this write lasts across
                                // re-binds. notifyDataSetChanged then re-runs getView, which shows
                                // the new icon and replaces this listener, whose captured
                                // friendState is still "0".
                                bean.setFriendState("2");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    // State "1" sends the same follow request as "0"; only the state written on
                    // success differs.
                    case "1":
                        ASCommonRequestUtils.getInstance().doConcern(true,mContext, userId, Constans.GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"关注成功");
                                bean.setFriendState("3");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    // doConcern gets false in both unfollow branches and true in both follow
                    // branches, always paired with the request code passed after it.
                    case "2":
                        ASCommonRequestUtils.getInstance().doConcern(false,mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"取消关注成功");
                                bean.setFriendState("0");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    case "3"://相互关注
                        ASCommonRequestUtils.getInstance().doConcern(false,mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"取消关注成功");
                                bean.setFriendState("1");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_fans_civ)
        IdentityImageView itemFansCiv;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.state_iv)
        ImageView stateIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
