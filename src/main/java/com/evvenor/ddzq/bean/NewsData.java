/*
 * Holds one news item's image link, abstract, date, body and title as plain strings, set once by
 * the constructor and changeable through the setters.
 */
package com.evvenor.ddzq.bean;

/**
 *
 * 从网络获取的新闻的数据形成Bean
 *
 */

public class NewsData {
    private String ImagesUrl;
    private  String Abstract;
    private String CreateDate;
    private String NewsContent;
    private String title;

    /**
     * The title accessors are named setTitlel and getTitlel, and callers must use those exact
     * names.
     */
    public void setTitlel(String title) {
        this.title = title;
    }

    public void setAbstract(String anAbstract) {
        Abstract = anAbstract;
    }

    public void setNewsContent(String newsContent) {
        NewsContent = newsContent;
    }

    public void setImagesUrl(String imagesUrl) {
        ImagesUrl = imagesUrl;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }


    public String getNewsContent() {
        return NewsContent;
    }

    public String getImagesUrl() {
        return ImagesUrl;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getAbstract() {
        return Abstract;
    }

    public String getTitlel() {
        return title;
    }



    /**
     * Parameters come in the order image, abstract, content, date, title, which differs from the
     * field order, so callers passing arguments by position must give the content before the date.
     */
    public NewsData(String ImagesUrl,String Abstract,String NewsContent,String CreateDate,String title) {
        this.ImagesUrl = ImagesUrl;
        this.Abstract = Abstract;
        this.CreateDate = CreateDate;
        this.NewsContent = NewsContent;
        this.title = title;
    }


    @Override
    public String toString() {
        // Joins the labels and values with no separators and leaves out the title.
        return "ImagesUrl"+ImagesUrl+"Abstract"+Abstract+"CreateDate"+CreateDate+"NewsContent"+NewsContent;
    }

}
