/*
 * Holds one logged request: its method, IP, endpoint, description, uploaded parameters or body,
 * and optional author details. The fields can be formatted as text for display or logging.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * 请求日志数据bean
 */
public class RequestInfo implements Serializable {
    /**
     * 请求方式： get|post
     */
    public String method;
    /**
     * ip 地址
     */
    public String ip;
    /**
     * 接口地址
     */
    public String url;
    /**
     * 请求接口描述
     */
    public String des;
    /**
     * 请求携带参数或者body数据
     */
    public String upload;

    /**
     * Null unless assigned; toString then prints author=null.
     */
    public Author author;

    /**
     * A non-static inner class, so each Author needs an enclosing RequestInfo to be created, as in
     * info.new Author(). Java serialization of an Author also writes that enclosing object.
     */
    public class Author implements Serializable {
        public String name;   //作者
        public String fullname;  //全名
        public String github;  //github地址
        public String address; //地址
        public String qq;  //qq
        public String email; //邮箱
        public String des;//描述

        @Override
        public String toString() {
            return "Author{" +
                    "name='" + name + '\'' +
                    ", fullname='" + fullname + '\'' +
                    ", github='" + github + '\'' +
                    ", address='" + address + '\'' +
                    ", qq='" + qq + '\'' +
                    ", email='" + email + '\'' +
                    ", des='" + des + '\'' +
                    '}';
        }
    }

    /**
     * Embeds Author's own toString output when an author is set.
     */
    @Override
    public String toString() {
        return "RequestInfo{" +
                "method='" + method + '\'' +
                ", ip='" + ip + '\'' +
                ", url='" + url + '\'' +
                ", des='" + des + '\'' +
                ", upload='" + upload + '\'' +
                ", author=" + author +
                '}';
    }
}
