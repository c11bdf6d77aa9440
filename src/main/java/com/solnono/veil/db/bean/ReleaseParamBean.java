/*
 * Serializable holder for ids, amounts, warning texts, times and a list of FriendBean entries.
 * Plain accessors cover each field, and the one derived getter, getPayMonery, chooses between the
 * money and limit fields.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

public class ReleaseParamBean implements Serializable{

    private int id;
    private int money;
    private String createTime;
    private int limit;
    private String activeWarn;
    private String dynamicWarn;
    private String updateTime;
    private int isLimit;
    /**
     * Stored and returned as the same list reference, so changes made through the list from
     * getExpectType show up in this bean.
     */
    private List<FriendBean> expectType;

    public List<FriendBean> getExpectType() {
        return expectType;
    }

    public void setExpectType(List<FriendBean> expectType) {
        this.expectType = expectType;
    }

    public String getDynamicWarn() {
        return dynamicWarn;
    }

    public void setDynamicWarn(String dynamicWarn) {
        this.dynamicWarn = dynamicWarn;
    }

    public int getMoney() {
        return money;
    }

    /**
     * Returns limit only when isLimit is exactly 1, and money in every other case, including 0 or
     * negative flags. For example, with limit 5 and money 10, isLimit 1 gives 5, while isLimit 0
     * or 2 gives 10. Nothing caches the result, so it always reflects the current fields.
     */
    public int getPayMonery() {
        return isLimit == 1 ? limit: money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getActiveWarn() {
        return activeWarn;
    }

    public void setActiveWarn(String activeWarn) {
        this.activeWarn = activeWarn;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
