/*
 * Models a response whose result wraps a list of follow rows; each row gives the other user's id
 * and nickname, an icon URL, verification flag and type, a friend state, a message id, a time
 * string and a state. Reading goes getResult, getList, then each ListBean, with null possible at
 * each level because no setter is called on construction.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UserFollow extends ArtResponse {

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
             * The other user is named by friendUserId and friendUserNickname, while the icon field
             * is named fromUserIconUrl; the prefixes differ, so match on the getter names, not on
             * a shared prefix.
             */
            private String friendUserId;
            private String messageId;
            /**
             * friendState and state are two separate strings; this class sets no relation between
             * them and validates neither.
             */
            private String friendState;
            private String fromUserIconUrl;
            /**
             * Boxed: null when absent, so avoid unboxing it directly.
             */
            private Boolean verified;
            private String verifiedType;
            private String friendUserNickname;
            /**
             * Held as the given string, unparsed.
             */
            private String timeInfo;
            private String state;

            public String getFriendUserId() {
                return friendUserId;
            }

            public void setFriendUserId(String friendUserId) {
                this.friendUserId = friendUserId;
            }

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getFriendState() {
                return friendState;
            }

            public void setFriendState(String friendState) {
                this.friendState = friendState;
            }

            public String getFromUserIconUrl() {
                return fromUserIconUrl;
            }

            public void setFromUserIconUrl(String fromUserIconUrl) {
                this.fromUserIconUrl = fromUserIconUrl;
            }

            public Boolean getVerified() {
                return verified;
            }

            public void setVerified(Boolean verified) {
                this.verified = verified;
            }

            public String getVerifiedType() {
                return verifiedType;
            }

            public void setVerifiedType(String verifiedType) {
                this.verifiedType = verifiedType;
            }

            public String getFriendUserNickname() {
                return friendUserNickname;
            }

            public void setFriendUserNickname(String friendUserNickname) {
                this.friendUserNickname = friendUserNickname;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

        }
    }
}
