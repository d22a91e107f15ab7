/*
 * Backs a list in which each row shows one product attribute as a title over a single-choice set
 * of tags, and turns the user's picks into a price and stock lookup. getView builds each row's
 * tags and draws type "1" options grey unless the cached identity state is "2". A click on such a
 * grey option leads to a login prompt, an authentication prompt or a status toast. Each pick is
 * recorded by row position in two sorted maps. Once every row holds a non-empty code, the codes
 * are joined in row order and sent with the commodity id, and the reply is passed to the
 * registered listener. setNewIdentituState refreshes the cached state and redraws the rows.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CommodityOfTicket;
import com.calvebex.artexhibition.bean.CommodityPinfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.view.flowlayout.FlowLayout;
import com.calvebex.artexhibition.view.flowlayout.TagAdapter;
import com.calvebex.artexhibition.view.flowlayout.TagFlowLayout;
import com.calvebex.artexhibition.wallet.IdentityAuthenticationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewGoodsAttributeAdapter extends BaseAdapter implements OkCallback {
    private Context context;


    private List<CommodityOfTicket.ResultBean.AttrListBean> attrList;
    private List<CommodityOfTicket.ResultBean.AttrListBean.ListBean> list;
    private LayoutInflater mInflater;
    private List<String> goodsAttribute;
    private List<String> goodsAttributeType;
    /**
     * Set on each accepted tag click: true only when every row holds a non-empty code.
     */
    public boolean isSelectAllCode;
    /**
     * Maps row position to the chosen code; an empty string marks a deselected row, and rows never
     * clicked have no entry.
     */
    private final TreeMap<Integer, String> goodsCodeMap;
    /**
     * Maps row position to the chosen option name, filled alongside goodsCodeMap and read by
     * getSelectNameAndAttr.
     */
    private final TreeMap<Integer, String> goodsAttrMap;
    private String commodityId;
    private GetCommodityPinfoListener getCommodityPinfoListener;
    private final Loading mLoading;
    /**
     * Cached identity state, where "2" unlocks type "1" options; read from preferences here and on
     * each tag click, or set by setNewIdentituState.
     */
    private String identityState;
    /**
     * Joined codes of the last complete selection, also sent as the commodity code in the lookup.
     */
    public String attrCode;

    public NewGoodsAttributeAdapter(Context context, List<CommodityOfTicket.ResultBean.AttrListBean> attrList, String commodityId) {
        this.context = context;
        this.attrList = attrList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        goodsCodeMap = new TreeMap<Integer, String>();
        goodsAttrMap = new TreeMap<Integer, String>();
        this.commodityId = commodityId;
        mLoading = new Loading(this.context);
        // Defaults to "0" when nothing is stored, which sends a click on a grey option to the
        // login or authentication prompt.
        identityState = SharedPreferenceUtil.getString(context, "identityState", "0");
    }

    public interface GetCommodityPinfoListener {
        /**
         * Receives lookup results; remainNumber and picNumber are -1 and both strings empty when
         * the server answers code "1001".
         */
        void OnGetCommodityPinfoLintener(int remainNumber, String goodsPrice, String transportFee, int picNumber);
    }

    public void setOnGetCommodityPinfoListener(GetCommodityPinfoListener getCommodityPinfoListener) {
        this.getCommodityPinfoListener = getCommodityPinfoListener;
    }

    @Override
    public int getCount() {
        return attrList.size();
    }

    @Override
    public Object getItem(int position) {
        return attrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder stored in a recycled row's tag instead of inflating and binding again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_goods_attribute, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.goodsAttributeTitleTv.setText(attrList.get(position).getAttrName());
        // Rebuilt on each call into fields rather than locals; the tag adapter below reads these
        // fields when it draws each tag.
        goodsAttribute = new ArrayList<>();
        goodsAttributeType = new ArrayList<>();
        for (int i = 0; i < attrList.get(position).getList().size(); i++) {
            goodsAttribute.add(attrList.get(position).getList().get(i).getName());
            goodsAttributeType.add(attrList.get(position).getList().get(i).getType());
        }
        final ViewHolder tagHolder = holder;
        TagAdapter<String> adapterColor = new TagAdapter<String>(goodsAttribute) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.goods_attr_tv, tagHolder.goodsAttributeTf, false);
                String substring = goodsAttribute.get(position);
                StringBuffer sbf = new StringBuffer();
                // Copies characters up to and including the first "票", so "AB票CD" shows as "AB票";
                // a name without it is shown whole.
                for (int i = 0; i < substring.length(); i++) {
                    sbf.append(substring.charAt(i));
                    String c = String.valueOf(substring.charAt(i));
                    if ("票".equals(c)) break;
                }
                tv.setText(sbf);
                // Only type "1" options are drawn grey, and only while the state is not "2"; their
                // click handler reads the field at click time, so a state other than "0", "1", "3"
                // or "4" does nothing.
                if (goodsAttributeType.get(position).equals("1") && !identityState.equals("2")) {
                    tv.setBackgroundResource(R.drawable.shape_new_gray_color);
                    tv.setTextColor(Color.parseColor("#CECECE"));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (identityState) {
                                case "0":
                                    boolean isLogined = SharedPreferenceUtil.getBoolean(context, "isLogined", false);
                                    // In state "0", a user who is not logged in gets the login
                                    // dialog, and a logged-in user is asked to start
                                    // authentication.
                                    if (!isLogined) {
                                        LoginDialogUtils.getLoginDialog(context);
                                    } else {
                                        initDialog();
                                    }
                                    break;
                                case "1":
                                    ToastUtils.show(context, "您的学生身份正待审核中。。。", 0);
                                    break;
                                case "3":
                                    ToastUtils.show(context, "您的学生身份正在审核中。。。", 0);
                                    break;
                                case "4":
                                    ToastUtils.show(context, "您的学生身份是否已经过期？", 0);
                                    break;
                            }
                        }
                    });
                }
                return tv;
            }
        };
        holder.goodsAttributeTf.setAdapter(adapterColor);
        // One tag per row, so each row maps to at most one code.
        holder.goodsAttributeTf.setMaxSelectCount(1);
        holder.goodsAttributeTf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tabposition, FlowLayout parent) {
                // Re-read from preferences so that a change made since the row was drawn decides
                // whether the option is locked.
                identityState = SharedPreferenceUtil.getString(context, "identityState", "0");
                if (attrList.get(position).getList().get(tabposition).getType().equals("1") && !identityState.equals("2")) {
                    // A locked option returns false and leaves both maps untouched.
                    return false;
                }
                // An empty selection after the click means the tag was deselected, so the row's
                // code and name are cleared to empty strings.
                if (tagHolder.goodsAttributeTf.getSelectedList().isEmpty()) {
                    goodsCodeMap.put(position, "");
                    goodsAttrMap.put(position, "");
                } else {
                    goodsCodeMap.put(position, attrList.get(position).getList().get(tabposition).getCode());
                    goodsAttrMap.put(position, attrList.get(position).getList().get(tabposition).getName());
                }

                // Checks rows 0 to size-1 in order and stops at the first missing or empty code.
                // For example, with three rows and codes only for rows 0 and 2, row 1 makes the
                // flag false.
                for (int i = 0; i < attrList.size(); i++) {
                    if (TextUtils.isEmpty(goodsCodeMap.get(i))) {
                        isSelectAllCode = false;
                        break;
                    } else {
                        isSelectAllCode = true;
                    }
                }
                if (isSelectAllCode) {
                    StringBuilder sb = new StringBuilder();
                    // TreeMap iterates by ascending row, so codes "A1" for row 0 and "B2" for row
                    // 1 join to "A1B2" whatever the click order.
                    Iterator iter = goodsCodeMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        Object val = entry.getValue();
                        sb.append(val);
                    }
                    // Closed by the response handlers on any reply code and on any error.
                    mLoading.showDialog("请稍等");
                    attrCode = sb.toString();
                    getCommodityPinfo(attrCode);
                }

                return true;
            }
        });
        return convertView;
    }

    /**
     * Asks the user to start identity authentication; "是" opens IdentityAuthenticationActivity,
     * while "否" only closes the dialog.
     */
    private void initDialog() {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage("您尚未进行学生身份认证，是否进行认证？");
        builder1.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(context, IdentityAuthenticationActivity.class));
            }
        });
        builder1.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder1.show();

    }

    /**
     * 得到用户选中的属性
     */
    public String getSelectNameAndAttr() {
        // Builds "name:value" for each row, separated by three spaces, e.g. "Size:L   Color:Red".
        // A deselected row gives an empty value, and a row never clicked appends "null" because
        // the map lookup returns null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < attrList.size(); i++) {
            sb.append(attrList.get(i).getAttrName() + ":");
            sb.append(goodsAttrMap.get(i));
            if (i != attrList.size() - 1) {
                sb.append("   ");
            }
        }
        return sb.toString();
    }

    private void getCommodityPinfo(String commodityCode) {
        //网络请求拿属性的价钱、运费，库存。。。
        Map<String, Object> map = RequestMapUtils.getCommodityPinfo(commodityId, commodityCode);
        // Request code 637 tags this call, and onGetResponseSuccesso checks it before handling the
        // reply.
        OkLoader.getData(this, "https://api.gallery.example/api/getCommodityPinfo", map, 637, this, CommodityPinfo.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only the 637 lookup that returns a CommodityPinfo is handled here.
        if (637 == requestCode && response instanceof CommodityPinfo) {
            CommodityPinfo commodityPinfo = (CommodityPinfo) response;
            // Code "0" forwards the result's price, transport fee and counts to the listener, if
            // one is set.
            if ("0".equals(commodityPinfo.getCode())) {
                String transportFee = commodityPinfo.getResult().getTransportFee();
                String goodsPrice = commodityPinfo.getResult().getPrice();
                int remainNumber = commodityPinfo.getResult().getRemainNumber();
                int picNumber = commodityPinfo.getResult().getPicNumber();
                if (getCommodityPinfoListener != null) {
                    getCommodityPinfoListener.OnGetCommodityPinfoLintener(remainNumber, goodsPrice, transportFee, picNumber);
                }
                mLoading.closeDialog();
            } else if ("1001".equals(commodityPinfo.getCode())) {
                // Code "1001" reports the -1 and empty-string markers, so the listener can tell it
                // apart from a real result.
                if (getCommodityPinfoListener != null) {
                    getCommodityPinfoListener.OnGetCommodityPinfoLintener(-1, "", "", -1);
                }
                mLoading.closeDialog();

            } else {
                mLoading.closeDialog();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Closes the dialog whichever request failed, after showing a fixed network-error toast.
        ToastUtils.show(context, "网络错误", 1000);
        mLoading.closeDialog();
    }

    /**
     * Binding is done by the ViewBinder class in this package, which requires both ids in the row
     * layout.
     */
    static class ViewHolder {
        @Bind(R.id.goods_attribute_title_tv)
        TextView goodsAttributeTitleTv;
        @Bind(R.id.goods_attribute_tf)
        TagFlowLayout goodsAttributeTf;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Updates the cached state and redraws every row, so type "1" options are drawn grey or normal
     * to match.
     */
    public void setNewIdentituState(String identityState) {
        this.identityState = identityState;
        notifyDataSetChanged();
    }
}
