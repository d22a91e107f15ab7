/*
 * Models a response listing delivery addresses: result wraps a list, and each entry holds an
 * address id, receiver name, phone, address text and a default flag. Getters return the held
 * references without checks, and any of them can be null until set.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class AddressListBean extends ArtResponse {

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

        public static class ListBean {

            /**
             * Kept as text, so two ids are matched with equals, not ==.
             */
            private String userAddressId;
            private String receiverName;
            private String receiverPhone;
            private String receiverAddress;
            /**
             * The default flag is a String, not a boolean, so testing it means comparing text with
             * equals. The bean does not fix which text marks the default address.
             */
            private String isDefault;

            public String getUserAddressId() {
                return userAddressId;
            }

            public void setUserAddressId(String userAddressId) {
                this.userAddressId = userAddressId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
