/*
 * Shows a vertical list of modules, where each module's type picks one of three row layouts. Type
 * 1 shows a title, a subtitle and a horizontal nested list of products. Type 2 shows up to five
 * product images. Any other type shows a banner image above a horizontal product list. Tapping a
 * product opens the detail screen with that product's id. Tapping the banner opens either the shop
 * screen, after saving the module's category id, or the product list screen. The module list is
 * held by reference, and every bind and every click reads the module at its position from that
 * list at that moment. All click handlers share one Intent field, which each tap reassigns.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.ModuleBean;
import com.welrabex.community.model.ProductArrayBean;
import com.welrabex.community.ui.activity.ShangPingLieBiaoActivity;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.util.SPUtils;

import java.util.List;

/**
 * Binds each row by checking the holder's class rather than the view type, so the holder built in
 * onCreateViewHolder decides which binding branch runs.
 */
public class HDDMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * This is the caller's own list, not a copy, so Clear empties the caller's list too, and
     * changes made by the caller show after the next notify.
     */
    private List<ModuleBean> moduleBeen;
    private onItemClickListener monItemClickListener;
    /**
     * Shared by every click handler in every row; each tap builds a new Intent here and starts it
     * straight away, so nothing depends on what a previous tap left.
     */
    private Intent intent;

    /**
     * getItemCount calls size() on this list with no null check, so a non-null list is required
     * here, even an empty one.
     */
    public HDDMAdapter(Context mContext, List<ModuleBean> moduleBeanList) {
        this.mContext = mContext;
        this.moduleBeen = moduleBeanList;
    }

    /**
     * Replaces the whole list instead of appending to it; notifyDataSetChanged then rebinds every
     * visible row from the new list.
     */
    public void addList(List<ModuleBean> moduleBeanList) {
        moduleBeen = moduleBeanList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so the list passed to the constructor or to addList ends up
     * empty as well, then refreshes to zero rows.
     */
    public void Clear() {
        moduleBeen.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (moduleBeen != null) {
            type = moduleBeen.get(position).getType();
        } else {
            type = 0;
        }
        return type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("aad2=", viewType + "");
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.hddm_baoping_item, parent, false);
            viewHolder = new BaoPingViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.hddm_xinping_item, parent, false);
            viewHolder = new PinPaiViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.hddm_product_item, parent, false);
            viewHolder = new ProductViewHolder(inflate);
        }
        return viewHolder;
    }

    /**
     * Reassigned on every type-1 bind, so it only ever refers to the nested adapter of the most
     * recently bound type-1 row.
     */
    ShouBaoPingAdapter shouBaoPingAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof BaoPingViewHolder) {
            // Captured as final so the nested click listener can turn a nested position into a
            // product id from this module's own list.
            final List<ProductArrayBean> productArrayBean = moduleBeen.get(pos).getProduct_array();
            BaoPingViewHolder baopingViewHolder = (BaoPingViewHolder) holder;
            baopingViewHolder.tv_baoping_title.setText(moduleBeen.get(pos).getName());
            baopingViewHolder.tv_baoping_subtitle.setText(moduleBeen.get(pos).getSubtitle());
            // A new horizontal layout manager and a new adapter are made on every bind, so a
            // recycled row never keeps the nested list of the module it showed before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            baopingViewHolder.recy_shobaoping.setLayoutManager(linearLayoutManager);
            shouBaoPingAdapter = new ShouBaoPingAdapter(mContext, productArrayBean);
            baopingViewHolder.recy_shobaoping.setAdapter(shouBaoPingAdapter);
            // The position comes from the nested adapter and indexes productArrayBean directly;
            // for example, a tap on the third card sends the product_id of element 2.
            shouBaoPingAdapter.setOnItemClickListener(new ShouBaoPingAdapter.onItemClickListener() {
                @Override
                public void onItemclic(View view, int position) {
                    intent = new Intent();
                    intent.putExtra("product_id", productArrayBean.get(position).getProduct_id());
                    intent.setClass(mContext, ShangPingXiangQingActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof PinPaiViewHolder) {
            // The product list of the five-image module; its size alone decides how many of the
            // slots get an image and a click handler below.
            final List<ProductArrayBean> product_array = moduleBeen.get(pos).getProduct_array();
            PinPaiViewHolder pinPaiViewHolder = (PinPaiViewHolder) holder;
            pinPaiViewHolder.tv_xinping_title.setText(moduleBeen.get(pos).getName());
            pinPaiViewHolder.tv_xinping_subtitle.setText(moduleBeen.get(pos).getSubtitle());
            Log.e("qq23=", product_array.size() + "");
            // Up to five image slots exist; sizes 1 to 4 fill that many slots from the front. A
            // recycled row first drops the previous module's images and clicks, so the slots this
            // module leaves unfilled show nothing and open nothing.
            for (ImageView slot : new ImageView[]{pinPaiViewHolder.tv_xinping_img1, pinPaiViewHolder.tv_xinping_img2,
                    pinPaiViewHolder.tv_xinping_img3, pinPaiViewHolder.tv_xinping_img4, pinPaiViewHolder.tv_xinping_img5}) {
                ImageLoader.getInstance().displayImage(null, slot);
                slot.setOnClickListener(null);
            }
            // Exactly one branch runs. A size of 0 matches none, so all five slots stay as the
            // reset above left them. A size of 7 takes the last branch, which uses elements 0 to 4
            // and ignores the remaining two.
            if ((product_array.size() == 1)) {
                // Each image URL is the fixed host prefix with the product's image path appended,
                // as in the other image loads in this adapter.
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(0).getImages() + "", pinPaiViewHolder.tv_xinping_img1);
                // Each handler is bound to a fixed index into product_array, so slot 1 always
                // opens element 0, slot 2 element 1, and so on.
                pinPaiViewHolder.tv_xinping_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(0).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if ((product_array.size() == 2)) {
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(0).getImages() + "", pinPaiViewHolder.tv_xinping_img1);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(1).getImages() + "", pinPaiViewHolder.tv_xinping_img2);
                pinPaiViewHolder.tv_xinping_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(0).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(1).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if ((product_array.size() == 3)) {
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(0).getImages() + "", pinPaiViewHolder.tv_xinping_img1);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(1).getImages() + "", pinPaiViewHolder.tv_xinping_img2);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(2).getImages() + "", pinPaiViewHolder.tv_xinping_img3);
                pinPaiViewHolder.tv_xinping_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(0).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(1).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(2).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if ((product_array.size() == 4)) {
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(0).getImages() + "", pinPaiViewHolder.tv_xinping_img1);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(1).getImages() + "", pinPaiViewHolder.tv_xinping_img2);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(2).getImages() + "", pinPaiViewHolder.tv_xinping_img3);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(3).getImages() + "", pinPaiViewHolder.tv_xinping_img4);
                pinPaiViewHolder.tv_xinping_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(0).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(1).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(2).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(3).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if ((product_array.size() >= 5)) {
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(0).getImages() + "", pinPaiViewHolder.tv_xinping_img1);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(1).getImages() + "", pinPaiViewHolder.tv_xinping_img2);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(2).getImages() + "", pinPaiViewHolder.tv_xinping_img3);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(3).getImages() + "", pinPaiViewHolder.tv_xinping_img4);
                ImageLoader.getInstance().displayImage("http://api.mall.example" + product_array.get(4).getImages() + "", pinPaiViewHolder.tv_xinping_img5);
                pinPaiViewHolder.tv_xinping_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(0).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(1).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(2).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(3).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                pinPaiViewHolder.tv_xinping_img5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent();
                        intent.putExtra("product_id", product_array.get(4).getProduct_id());
                        intent.setClass(mContext, ShangPingXiangQingActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof ProductViewHolder) {
            // The banner row's product list feeds the nested horizontal adapter, while the banner
            // itself uses fields of the module, not of a product.
            final List<ProductArrayBean> product_array = moduleBeen.get(pos).getProduct_array();
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.tv_product_title.setText(moduleBeen.get(pos).getName());
            productViewHolder.tv_product_subtitle.setText(moduleBeen.get(pos).getSubtitle());
            // The banner image path comes from the module itself, prefixed with the same host as
            // the product images.
            ImageLoader.getInstance().displayImage("http://api.mall.example" + moduleBeen.get(pos).getImages() + "", productViewHolder.tv_product_img);
            // The options apply no transformation to the image, cache the decoded resource on disk
            // and skip the memory cache for this request.
            RequestOptions requestOptions = RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true);
            Glide.with(mContext).load("http://api.mall.example" + moduleBeen.get(pos).getImages() + "").apply(requestOptions).into(productViewHolder.tv_product_img);
            productViewHolder.tv_product_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index_code must be non-null here, since equals is called on it; "shop" picks
                    // the shop screen, and any other value picks the product list.
                    if (moduleBeen.get(pos).getIndex_code().equals("shop")) {
                        // The category id is written under the key SID before the shop activity
                        // starts, so the value is already stored by the time that screen opens; it
                        // is not sent as an Intent extra.
                        SPUtils.saveString(mContext, "SID", moduleBeen.get(pos).getCategory_id());
                        ActivityUtils.startActivity(new Intent(mContext, ShopActivity.class));
                    } else {
                        intent = new Intent();
                        // The module's category id goes into the keywords extra, and category_id
                        // is sent as an empty string, so the list screen gets its filter from
                        // keywords.
                        intent.putExtra("keywords", moduleBeen.get(pos).getCategory_id());
                        intent.putExtra("category_id", "");
                        intent.setClass(mContext, ShangPingLieBiaoActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // A horizontal layout that is not reversed. Nested scrolling is turned off below, so
            // the inner list does not join nested scrolling with its parent.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            productViewHolder.recy_product.setLayoutManager(mLayoutManager);
            productViewHolder.recy_product.setNestedScrollingEnabled(false);
            mContext.getResources().getColor(R.color.deful_line);
            // A new adapter each bind over this module's products, so the inner list always
            // matches the module now at pos.
            ShangPingListAdapter shangPingsNewAdapter = new ShangPingListAdapter(mContext, product_array);
            productViewHolder.recy_product.setAdapter(shangPingsNewAdapter);
            shangPingsNewAdapter.setOnItemClickListener(new ShangPingListAdapter.onItemClickListener() {
                @Override
                public void onItemclic(View view, int position, String goods_id) {
                    intent = new Intent();
                    intent.putExtra("product_id", product_array.get(position).getProduct_id());
                    intent.setClass(mContext, ShangPingXiangQingActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        int count;
        if (moduleBeen.size() > 0) {
            count = moduleBeen.size();
        } else {
            count = 0;
        }
        return count;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Holder for type-1 rows; it looks up the title, the subtitle and the nested list once, so a
     * bind only sets text and swaps in a new adapter.
     */
    public static class BaoPingViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_baoping_title;
        private TextView tv_baoping_subtitle;
        private RecyclerView recy_shobaoping;

        BaoPingViewHolder(View view) {
            super(view);
            tv_baoping_title = view.findViewById(R.id.tv_baoping_title);
            tv_baoping_subtitle = view.findViewById(R.id.tv_baoping_subtitle);
            recy_shobaoping = view.findViewById(R.id.recy_shobaoping);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Holder for type-2 rows; it looks up all five image slots whatever the module's product
     * count, and a bind decides which of them show anything.
     */
    public static class PinPaiViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_xinping_title;
        private TextView tv_xinping_subtitle;
        private ImageView tv_xinping_img1, tv_xinping_img2, tv_xinping_img3, tv_xinping_img4, tv_xinping_img5;

        PinPaiViewHolder(View view) {
            super(view);
            tv_xinping_title = view.findViewById(R.id.tv_xinping_title);
            tv_xinping_subtitle = view.findViewById(R.id.tv_xinping_subtitle);
            tv_xinping_img1 = view.findViewById(R.id.tv_xinping_img1);
            tv_xinping_img2 = view.findViewById(R.id.tv_xinping_img2);
            tv_xinping_img3 = view.findViewById(R.id.tv_xinping_img3);
            tv_xinping_img4 = view.findViewById(R.id.tv_xinping_img4);
            tv_xinping_img5 = view.findViewById(R.id.tv_xinping_img5);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Holder for the banner rows: a title, a subtitle, the banner image and the horizontal product
     * list, all looked up once when the holder is created.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_title;
        private TextView tv_product_subtitle;
        public ImageView tv_product_img;
        private RecyclerView recy_product;

        ProductViewHolder(View view) {
            super(view);
            tv_product_title = view.findViewById(R.id.tv_product_title);
            tv_product_subtitle = view.findViewById(R.id.tv_product_subtitle);
            tv_product_img = view.findViewById(R.id.tv_product_img);
            recy_product = view.findViewById(R.id.recy_product);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    //点击回调接口
    public interface onItemClickListener {
        /**
         * position is the clicked item's position in the list.
         */
        void onItemclic(View view, int position);
    }

}
