/*
 * Carries one row of muhurta data for display: label and details text, a card background colour
 * string, and ImageView references each paired with a show flag. MuhuratDataAdapter reads only
 * containerBG, the label, the details and the three auspicious and inauspicious flags.
 */
package com.valmetro.choghadiya.classes;

import android.widget.ImageView;

public class Muhurata {
    /**
     * Empty means keep the card's default colour; any other value must be a string
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    public String containerBG = "";
    public ImageView muhurataLabelImage;
    public ImageView imgRahuKaal;
    public ImageView imgVaarVela;
    public ImageView imgKaalVela;
    public ImageView imgKaalRatri;
    public ImageView imgYamaganda;
    public ImageView imgGulikaiKalam;
    public ImageView imgAuspicious;
    public ImageView imgVeryAuspicious;
    public ImageView imgInauspicious;
    public boolean showMuhurataLabelImage = false;
    public boolean showImgRahuKaal = false;
    public boolean showImgVaarVela = false;
    public boolean showImgKaalVela = false;
    public boolean showImgKaalRatri = false;
    public boolean showImgYamaganda = false;
    public boolean showImgGulikaiKalam = false;
    public boolean showImgAuspicious = false;
    public boolean showImgVeryAuspicious = false;
    public boolean showImgInauspicious = false;
    public String muhurataLabel;
    public String muhurataDetails;

}
