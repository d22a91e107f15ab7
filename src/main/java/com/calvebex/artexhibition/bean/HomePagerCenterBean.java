/*
 * Holds the home page's module list: a top-level code and message, then a list of modules. Each
 * module has a name, a picture, a numeric type, an intent_uri and its own list of content entries,
 * and each entry carries a list of resource pictures. Data flows only downward through three
 * nested static classes, and none of them has logic. Every getter hands back the same reference or
 * value last set, so lists are shared, not copied. Any field never set stays null, or 0 for the
 * ints.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Home modules reply of the app/v1/modules endpoint; code is a number here (0 = success).
 */
public class HomePagerCenterBean {

    /**
     * A primitive int, so it can't be null; when never assigned it reads 0, which is the same
     * value that marks success.
     */
    private int code;
    private String msg;
    /**
     * Null when never set, so callers walking the modules must check it before iterating; each
     * ResultBean in it is one module.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String module;
        private String name;
        private String picUrl;
        /**
         * Numeric kind of the module, 0 when never set; the class holds no list of allowed values.
         */
        private int type;
        private String intent_uri;
        private List<ContentBean> content;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIntent_uri() {
            return intent_uri;
        }

        public void setIntent_uri(String intent_uri) {
            this.intent_uri = intent_uri;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One entry inside a module: several text fields and a list of ResourceBean pictures.
         */
        public static class ContentBean {

            private String title;
            private String author;
            private String organization;
            private String tag;
            /**
             * A String, not a number, so any count math needs parsing first; Integer.parseInt
             * throws NumberFormatException on text that isn't a plain integer.
             */
            private String views;
            private String intent_uri;
            /**
             * Null when never set; each element holds a single picture URL.
             */
            private List<ResourceBean> resource;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getOrganization() {
                return organization;
            }

            public void setOrganization(String organization) {
                this.organization = organization;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }

            public String getIntent_uri() {
                return intent_uri;
            }

            public void setIntent_uri(String intent_uri) {
                this.intent_uri = intent_uri;
            }

            public List<ResourceBean> getResource() {
                return resource;
            }

            public void setResource(List<ResourceBean> resource) {
                this.resource = resource;
            }

            /**
             * Wraps a single picUrl; an entry's pictures are reached as
             * getResource().get(i).getPicUrl(), with a null check at each step.
             */
            public static class ResourceBean {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
