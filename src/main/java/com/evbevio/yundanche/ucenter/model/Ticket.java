/*
 * Describes one coupon, both as Gson parses it from a server answer and as a greenDAO entity row.
 * Every field has a plain getter and setter. The dateTo string is stored in the database as a Long
 * column through DateToConverter.
 */
package com.evbevio.yundanche.ucenter.model;

import com.evbevio.yundanche.main.data.source.DateToConverter;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 优惠券: a server answer item, also kept in the local database (TicketDao).
 */
@Entity
public class Ticket {
    /**
     * The Long id is the primary key; greenDAO treats a null id as unset and lets the database
     * assign one on insert.
     */
    @Id
    @SerializedName("id")
    private Long id;
    @SerializedName("title")
    private String title;
    /** 面额 */
    @SerializedName("value")
    private String value;
    /** 有效期, "yyyy-MM-dd 23:59:59" */
    @Convert(converter = DateToConverter.class, columnType = Long.class)
    @SerializedName("dateTo")
    private String dateTo;
    /**
     * No meaning for the sts codes is defined here; a missing key reads as 0.
     */
    @SerializedName("sts")
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
