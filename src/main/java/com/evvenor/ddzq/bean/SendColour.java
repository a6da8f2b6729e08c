/*
 * Holds one int for each of twelve named colours plus more_color, set all at once through the
 * constructor and read or written one field at a time through getter and setter pairs. The class
 * does no checking or arithmetic, so any int, including zero or a negative value, is stored and
 * returned exactly as passed, and toString lists every field.
 */
package com.evvenor.ddzq.bean;

/**
 * 颜色的对应数字
 */
public class SendColour {
    /**
     * Every field is a plain int with no range check. The only constructor sets all thirteen, so
     * none keeps the default 0 unless the caller passes 0.
     */
    private int black;
    private int red;
    private int dark_grey;
    private int pink;
    private int silver_grey;
    private int purple;
    private int white;
    private int blue;
    private int champagne;
    private int green;
    private int yellow;
    private int orange;
    private int more_color;

    /**
     * All thirteen parameters are int, so two swapped arguments still compile and silently land in
     * the wrong fields. Callers must follow the declaration order: black, red, dark_grey, pink,
     * silver_grey, purple, white, blue, champagne, green, yellow, orange, more_color.
     */
    public SendColour(int black, int red, int dark_grey, int pink, int silver_grey, int purple, int white, int blue, int champagne, int green, int yellow, int orange, int more_color) {
        this.black = black;
        this.red = red;
        this.dark_grey = dark_grey;
        this.pink = pink;
        this.silver_grey = silver_grey;
        this.purple = purple;
        this.white = white;
        this.blue = blue;
        this.champagne = champagne;
        this.green = green;
        this.yellow = yellow;
        this.orange = orange;
        this.more_color = more_color;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    /**
     * Accessor names keep the field's underscore, as in getDark_grey and setDark_grey, so code
     * that looks them up by name must use that spelling.
     */
    public int getDark_grey() {
        return dark_grey;
    }

    public void setDark_grey(int dark_grey) {
        this.dark_grey = dark_grey;
    }

    public int getPink() {
        return pink;
    }

    public void setPink(int pink) {
        this.pink = pink;
    }

    public int getSilver_grey() {
        return silver_grey;
    }

    public void setSilver_grey(int silver_grey) {
        this.silver_grey = silver_grey;
    }

    public int getPurple() {
        return purple;
    }

    public void setPurple(int purple) {
        this.purple = purple;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getChampagne() {
        return champagne;
    }

    public void setChampagne(int champagne) {
        this.champagne = champagne;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getYellow() {
        return yellow;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }

    public int getOrange() {
        return orange;
    }

    public void setOrange(int orange) {
        this.orange = orange;
    }

    public int getMore_color() {
        return more_color;
    }

    public void setMore_color(int more_color) {
        this.more_color = more_color;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order under their raw names, for example
        // SendColour{black=0, red=3, ...}.
        return "SendColour{" +
                "black=" + black +
                ", red=" + red +
                ", dark_grey=" + dark_grey +
                ", pink=" + pink +
                ", silver_grey=" + silver_grey +
                ", purple=" + purple +
                ", white=" + white +
                ", blue=" + blue +
                ", champagne=" + champagne +
                ", green=" + green +
                ", yellow=" + yellow +
                ", orange=" + orange +
                ", more_color=" + more_color +
                '}';
    }
}
