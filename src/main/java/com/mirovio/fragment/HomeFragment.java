/*
 * Home screen fragment. onCreateView inflates fragment_home, keeps the root in the view field, and
 * passes it first to initView and then to chechNet before returning it. The class also declares
 * fields typed for that screen's lists, adapters, RecyclerViews, banner ViewPager with dot
 * indicators, and a Handler with timing values.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.R;
import com.mirovio.adapter.UpdateAstroKafeBlogAdapter;
import com.mirovio.adapter.UpdateAstroKafeFreeServicesAdapter;
import com.mirovio.adapter.UpdateAstroKafeOurAstrologerAdapter;
import com.mirovio.adapter.BannerPageAdapter;
import com.mirovio.adapter.HoroscopeAdapter;
import com.mirovio.adapter.MediaListAdapter;
import com.mirovio.adapter.ServiceCategoryAdapter;
import com.mirovio.model.AstrokafeBlogsModel;
import com.mirovio.model.FreeServicesListModel;
import com.mirovio.model.HomebannerModel;
import com.mirovio.model.HoroscopeModel;
import com.mirovio.model.MediaListModel;
import com.mirovio.model.OurAstrologerListModel;
import com.mirovio.model.ServiceCategoryModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.codetail.widget.RevealFrameLayout;

import java.util.List;
import java.util.Timer;

public class HomeFragment extends Fragment {
    /**
     * Held as a field so that methods other than onCreateView can reach the inflated layout.
     */
    View view;
    private List<HoroscopeModel.HoroscopeModelData> horoscopeModelData_arraylist;
    private HoroscopeAdapter horoscopeAdapter;
    private List<OurAstrologerListModel.OurAstrologerListData> ourAstrologerListData_arraylist;
    private UpdateAstroKafeOurAstrologerAdapter astroKafeOurAstrologerAdapter;
    private List<AstrokafeBlogsModel.AstrokafeModelData> astrokafeModelData_arraylist;
    private UpdateAstroKafeBlogAdapter astroKafeBlogAdapter;
    private List<ServiceCategoryModel.ServiceCategoryData> serviceCategories_arraylist;
    private ServiceCategoryAdapter adapter;
    private TextView tv_daily_horoscope, tvNoData, tv_our_astrokafe_consult, tv_our_astrokafe, tv_astrokafe_blog;
    private RecyclerView rv_service_category, rv_horoscope;
    private RecyclerView rv_our_astrokafe, rv_astrokafe_blog, rvAstrologerMedia;
    private List<FreeServicesListModel.FreeServicesListModelData> freeServicesListModelData_arraylist;
    private UpdateAstroKafeFreeServicesAdapter astroKafeFreeServicesAdapter;
    private RecyclerView rvFreeService;
    private TextView tvFreeService, tvSessionOffer, tvAstrologerMedia;
    private CardView cardviewHoroscope, cardviewLatestMedia;
    ViewPager viewPager;
    private RevealFrameLayout revealFrameLayout, revealFrameLayoutPopUp;
    BannerPageAdapter bannerPageAdapter;
    List<HomebannerModel.HomeBannerData> sliderImg;
    private ImageView[] dots;
    Timer timer;
    LinearLayout sliderDotspanel;
    private List<MediaListModel.MediaListData> mediaListData_arraylist;
    private MediaListAdapter mediaListAdapter;
    CircleImageView imgAstrologer;
    private RelativeLayout relativeLayoutBlogAstrologerHoroscopeMedia;
    private RelativeLayout relativeLayoutOfferLine;
    private RelativeLayout relativeLayoutBlog;
    private ImageView imageCustomerSupport;
    private TextView imageNotification;
    private CardView cardviewFreeService;
    private BottomNavigationView bottomNavigation;
    private CardView cardViewOurAstrokafe;
    private DotsIndicator dotsIndicator;
    private int dotscount;
    private NavigationView navigationView;
    private TextView tvAstrologerName;
    private TextView tvDisplayTextOffer;
    private TextView tvUserName;
    private TextView tvToolbarTitle;
    private TextView tvToolbarAmount;
    private TextView tvAstrologerEstimateTime;
    private TextView tvWaitList;
    private TextView tvPopUpChat;
    private TextView tvPopUpCall;
    private TextView tvPopUpMessage;
    private TextView nav_login;
    private int blogInt = 0, serviceInt = 0, horoscopeInt = 0, astrologerInt = 0, bannerInt = 0, freeServiceInt = 0;
    private int mediaInt = 0;


    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that creates the
     * fragment instance.
     */
    Handler handler = new Handler();
    Runnable runnable;
    int delay = 2000;
    int currentPage = 0;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    private boolean checkpop = true;


    /**
     * Public and mutable, so code outside this class can read or change it directly.
     */
    public boolean isVoipCall = false;


    /**
     * The container is passed to inflate only for layout parameters, because attachToRoot is
     * false. The fragment manager attaches the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);

        // initView runs before chechNet, and both receive the same freshly inflated root.
        initView(view);
        chechNet(view);

        return view;
    }

    private void chechNet(View view) {


    }


    private void initView(View view) {

    }

}
