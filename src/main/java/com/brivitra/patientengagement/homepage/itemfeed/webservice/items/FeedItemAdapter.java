/*
 * FeedItemAdapter is a Gson factory that turns a JSON feed item into the concrete FeedItem
 * subclass it names. It reads the whole object into a tree and strips the "__type" and
 * "DefaultType" keys. It then tries the class named by "__type", then the one named by
 * "DefaultType", and finally plain FeedItem. Class names are resolved as simple names inside
 * FeedItem's own package.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * This class is a {@link TypeAdapterFactory} to support de-serialization of {@link FeedItem} and any of its subclasses.
 */
public class FeedItemAdapter implements TypeAdapterFactory {

    private static final String TYPE_FIELD_NAME = "__type";
    private static final String DEFAULT_TYPE_FIELD_NAME="DefaultType";

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, final TypeToken<R> type) {
        // Returning null makes Gson ask the next factory; only requests for exactly FeedItem are
        // handled, and a subclass requested directly is not.
        if (type.getRawType() != FeedItem.class) {
            return null; // this class only deserializes 'FeedItem's and its subtypes
        }

        return new TypeAdapter<R>() {
            // Writing is not supported: write emits nothing, while nullSafe still writes JSON null
            // for a null value.
            public void write(JsonWriter out, R value) { }

            @SuppressWarnings("unchecked")
            public R read(JsonReader in) {
                JsonElement el = Streams.parse(in);
                // The type keys are removed before delegating, so the target class never sees them
                // as data.
                JsonElement prop = el.getAsJsonObject().remove(TYPE_FIELD_NAME);
                JsonElement defaultTypeProp = el.getAsJsonObject().remove(DEFAULT_TYPE_FIELD_NAME);
                String typeString = (prop != null && !prop.isJsonNull()) ? prop.getAsString() : null;
                String defaultTypeString = (defaultTypeProp != null && !defaultTypeProp.isJsonNull()) ? defaultTypeProp.getAsString() : null;
                TypeAdapter<?> adapter = null;
                if(!StringUtils2.isNullOrWhiteSpace(typeString)) {
                    // Only the text before the first colon is used, so "FastPassFeedItem:extra"
                    // selects FastPassFeedItem; a value made only of colons splits to an empty
                    // array and falls through.
                    String[] splits = typeString.split(":");
                    if (splits.length > 0) {
                        String expectedTypeName = splits[0];
                        try {
                            // A name with no matching class in this package throws
                            // ClassNotFoundException, which is swallowed so the next choice is
                            // tried.
                            Class<?> expectedType = Class.forName(FeedItem.class.getPackage().getName() + "." + expectedTypeName);
                            adapter = gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(expectedType));
                        } catch (ClassNotFoundException e) {
                            //If the expectedType class was not found, choose the default deserialization below.
                        }
                    }
                }
                // Reached when "__type" was missing, blank or unresolved; "DefaultType" is tried
                // the same way, without splitting on colons.
                if(adapter == null){
                    if(!StringUtils2.isNullOrWhiteSpace(defaultTypeString)){
                        try {
                            Class<?> defaultType = Class.forName(FeedItem.class.getPackage().getName()+"."+defaultTypeString);
                            adapter = gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(defaultType));
                        } catch (ClassNotFoundException e) {
                            //Same as above
                        }
                    }
                }
                //In the case the defaultTypeString was not able to return a class, we just resolve to the base FeedItem.
                if(adapter == null){
                    // Asking for the delegate that skips this factory avoids infinite recursion,
                    // since this factory would otherwise handle FeedItem itself.
                    adapter = gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(FeedItem.class));
                }
                return (R) adapter.fromJsonTree(el);
            }
        }.nullSafe();
    }
}
