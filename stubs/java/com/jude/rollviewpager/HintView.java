/*
 * Stand-in for the jude rollviewpager library's HintView (served by no registry): the page
 * indicator RollPagerView keeps up to date.
 */
package com.jude.rollviewpager;

public interface HintView {
    /** Makes one mark per page. */
    void initView(int length, int gravity);

    /** Shows the page at this index as the current one. */
    void setCurrent(int current);
}
