/*
 * Menu that can collapse, expand or toggle, with or without animation, inside the layout it is
 * given.
 */
package com.evvenor.ddzq.view.filtermenu;

public interface IMenu
{
    public void collapse(boolean showAnim);

    public void expand(boolean showAnim);

    public void setMenuLayout(FilterMenuLayout layout);

    public void toggle(boolean showAnim);
}
