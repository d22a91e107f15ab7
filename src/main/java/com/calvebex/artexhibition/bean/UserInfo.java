/*
 * Holds one response whose result carries a nickname and an identity state string, both null until
 * set; the outer type adds only this result to ArtResponse, and the identity state's values are
 * not defined or checked here.
 */
package com.calvebex.artexhibition.bean;

public class UserInfo extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String identityState;
        private String nickname;

        public String getIdentityState() {
            return identityState;
        }

        public void setIdentityState(String identityState) {
            this.identityState = identityState;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
