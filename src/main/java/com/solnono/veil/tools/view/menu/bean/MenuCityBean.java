package com.solnono.veil.tools.view.menu.bean;

import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.List;

/**
 * A region of assets/city.json, read by StringUtil.getCityJson with fastjson. A province holds its
 * cities in city; each entry is
 * {"name": "...", "value": "longitude,latitude", "city": [ ...same shape, no city... ]}.
 * The value is split by StringUtil.getLatLon, longitude first.
 */
public class MenuCityBean implements OptionObject {

    private String name;
    private String value;
    private List<MenuCityBean> city;

    public MenuCityBean() {
    }

    /**
     * The "no region limit" entry. Its empty value makes getLatLon fall back to the stored
     * location; its title matches the region tab's default title.
     */
    public static MenuCityBean getBuxian() {
        MenuCityBean bean = new MenuCityBean();
        bean.setName("地区不限");
        bean.setValue("");
        return bean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<MenuCityBean> getCity() {
        return city;
    }

    public void setCity(List<MenuCityBean> city) {
        this.city = city;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
