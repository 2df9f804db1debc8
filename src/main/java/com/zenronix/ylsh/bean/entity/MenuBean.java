/*
 * Pairs a menu title with an int image resource id for one menu entry. Unlike its neighbours it
 * does not implement Serializable.
 */
package com.zenronix.ylsh.bean.entity;

public class MenuBean {
    public int getMenuImageRes() {
        return menuImageRes;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    private String menuTitle;
    private int menuImageRes;

    public MenuBean(String menuTitle, int menuImageRes) {
        this.menuTitle = menuTitle;
        this.menuImageRes = menuImageRes;
    }

    public void setMenuImageRes(int menuImageRes) {
        this.menuImageRes = menuImageRes;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }
}
