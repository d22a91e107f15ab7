package com.calvebex.artexhibition.bean;

import java.util.List;

public class RecommendArticle extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A recommended article is shown by RecommendArticleAdapter like the discoverList items of
         * ExhibitionDetailBean, so it has their fields (resourceId, type, title, picUrl, ...).
         */
        public static class ListBean extends ExhibitionDetailBean.ResultBean.DiscoverListBean {
        }
    }
}
