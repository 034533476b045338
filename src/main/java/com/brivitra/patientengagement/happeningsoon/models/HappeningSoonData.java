/*
 * Holds one titled group of event items with an enabled flag, and carries it across a Parcel. The
 * parcel constructor reads the list, then the title, then the flag, in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.brivitra.patientengagement.happeningsoon.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;

import java.util.ArrayList;

public class HappeningSoonData implements Parcelable {
        /**
         * Kept as a raw list so readList can fill it; getItems hands it back through an unchecked
         * conversion.
         */
        public ArrayList items;
        public String title;
        public Boolean enabled;

        public ArrayList<? extends HappeningSoonEventItem> getItems() {
            return items;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public String getTitle() {
            return title;
        }

        public HappeningSoonData(ArrayList<? extends HappeningSoonEventItem> items, String title, Boolean enabled) {
            this.items = items;
            this.title = title;
            this.enabled = enabled;
        }

        public HappeningSoonData(Parcel in) {
            items = new ArrayList();
            // writeList records each Parcelable element's class name, so reading needs a class
            // loader that can find the concrete item classes; the interface's loader is used here.
            in.readList(items, HappeningSoonEventItem.class.getClassLoader());
            title = in.readString();
            enabled = in.readByte() != 0;
        }

        public static final Creator<HappeningSoonData> CREATOR = new Creator<HappeningSoonData>() {
            @Override
            public HappeningSoonData createFromParcel(Parcel in) {
                return new HappeningSoonData(in);
            }

            @Override
            public HappeningSoonData[] newArray(int size) {
                return new HappeningSoonData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeList(items);
            dest.writeString(title);
            // Stored as one byte, 1 for true and 0 for false; the ternary unboxes enabled, so it
            // must not be null when writing.
            dest.writeByte((byte) (enabled ? 1 : 0));
        }

    }
