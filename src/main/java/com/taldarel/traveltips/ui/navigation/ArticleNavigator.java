/*
 * Static navigation helpers. openArticle and openFeedback push the detail or feedback screen
 * through BaseListFragment.showFragment. handleBack reports whether a tagged fragment is currently
 * added.
 */
package com.taldarel.traveltips.ui.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.fragment.ArticleDetailFragment;
import com.taldarel.traveltips.fragment.FeedbackFragment;
import com.taldarel.traveltips.fragment.base.BaseListFragment;

public class ArticleNavigator {

    /**
     * Swallows back while the fragment with the tag is shown.
     */
    public static boolean handleBack(FragmentManager fragmentManager, String tag) {
        // True only when a fragment with the tag exists and is added; showFragment uses the class
        // name as the tag.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }

    public static void openArticle(BaseListFragment fragment, Article article) {
        Bundle arguments = new Bundle();
        // The detail screen reads the article id from this argument key.
        arguments.putInt("argument.articleId", article.id);
        fragment.showFragment(new ArticleDetailFragment(), arguments);
    }

    public static void openFeedback(BaseListFragment fragment) {
        fragment.showFragment(new FeedbackFragment(), null);
    }
}
