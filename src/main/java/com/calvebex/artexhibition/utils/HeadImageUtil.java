/*
 * Shows or hides the small badge on an IdentityImageView and picks its image from the verification
 * type.
 */
package com.calvebex.artexhibition.utils;

import android.view.View;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.IdentityImageView;

public class HeadImageUtil {
    public static void setHeadImage(IdentityImageView iiv,Boolean verified,String verifiedType){
        // Only "0" hides the badge; any other value, null included, shows it.
        if ("0".equals(verifiedType)){
            iiv.getSmallCircleImageView().setVisibility(View.GONE);
        }else {
            iiv.getSmallCircleImageView().setVisibility(View.VISIBLE);
        }
        // verified must not be null, because unboxing a null Boolean throws. When verified is
        // true, a switch on a null verifiedType throws NullPointerException. Types other than "1"
        // and "2" leave resId at 0, so the badge keeps its current image.
        if (verified) {
            int type = 0;
            switch (verifiedType) {
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
            }
            int resId = 0;
            switch (type) {
                case 1:
                    resId = R.mipmap.veri_blue_new;
                    break;
                case 2:
                    resId = R.mipmap.veri_yellow_new;
                    break;
            }
            if (resId != 0) {
                iiv.getSmallCircleImageView().setImageResource(resId);
            }
        }
    }
}
