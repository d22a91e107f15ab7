/*
 * Holds a city list response: one ResultBean with a list of entries, each pairing a city name with
 * a city code.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CityList extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until setList is called; a null list and an empty list are separate states that
         * callers must both handle.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String cityName;
            /**
             * The code is a String, so leading zeros or letters survive exactly as given; null
             * when never set.
             */
            private String cityCode;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }
        }
    }
}
