/*
 * Describes one group of selectable labels: a title, a value, an ordered list of TableMode labels
 * and an integer type. Both classes have no setters, so the full constructors are the only way to
 * set fields in code. The no-argument constructors leave every field at its default, with tabs
 * null and index 0.
 */
package com.solvero.luoyang.live.bean;

import java.util.List;

/**
 * Group of labels shown by a label grid.
 */
public class FilterBean {

    private String title;
    private String value;
    private List<TableMode> tabs;
    private int type;

    public FilterBean() {
    }

    public FilterBean(String title, String value, List<TableMode> tabs, int type) {
        this.title = title;
        this.value = value;
        this.tabs = tabs;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<TableMode> getTabs() {
        return tabs;
    }

    public int getType() {
        return type;
    }

    /**
     * One label and its position in the group.
     */
    public static class TableMode {

        private String name;
        /**
         * Stored as given and never checked against the label's actual place in the tabs list.
         */
        private int index;

        public TableMode() {
        }

        public TableMode(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }
    }
}
