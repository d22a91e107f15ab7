/*
 * Describes one space entry by its own id and type fields, its info resource fields and a
 * subscribe state. It also wraps a list of entries under result. ResultBean extends SpaceList and
 * adds no members, so every list element has the same fields, including its own result list and
 * whatever ArtResponse carries. Setters store what they get; no field is derived from another.
 */
package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

import java.util.List;

public class SpaceList extends ArtResponse {

    /**
     * The infoResource fields and resourceId, type and resourceType are stored independently;
     * setting one group does not fill the other.
     */
    private String infoResourceId;
    private String infoResourceType;
    private String infoResourceName;
    private String infoResourcePicUrl;
    private String resourceId;
    /**
     * type and resourceType are separate fields, and no code here ties them together.
     */
    private String type;
    private String resourceType;

    /**
     * The getter is declared before its field at 484; Java member order does not affect this.
     */
    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }

    private String subscribeState;

    public String getInfoResourceId() {
        return infoResourceId;
    }

    public void setInfoResourceId(String infoResourceId) {
        this.infoResourceId = infoResourceId;
    }

    public String getInfoResourceType() {
        return infoResourceType;
    }

    public void setInfoResourceType(String infoResourceType) {
        this.infoResourceType = infoResourceType;
    }

    public String getInfoResourceName() {
        return infoResourceName;
    }

    public void setInfoResourceName(String infoResourceName) {
        this.infoResourceName = infoResourceName;
    }

    public String getInfoResourcePicUrl() {
        return infoResourcePicUrl;
    }

    public void setInfoResourcePicUrl(String infoResourcePicUrl) {
        this.infoResourcePicUrl = infoResourcePicUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Reply of the old-style request: code and msg from ArtResponse, the data under "result".
     */
    private List<ResultBean> result;

    /**
     * Returns null until setResult is called, otherwise the same list reference that was stored.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * The data under "result" has the fields of this class.
     */
    public static class ResultBean extends SpaceList {
    }
}
