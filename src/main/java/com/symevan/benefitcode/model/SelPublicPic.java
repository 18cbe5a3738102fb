package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to SelPublicPic: the home page's banners. The app passes them on to the home page as JSON
 * (Gson), so DataBean only carries them: id, title, picture, link and order.
 */
public class SelPublicPic extends NetData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String picId;
        private String title;
        private String picUrl;
        private String linkUrl;
        private String sortNum;
    }
}
