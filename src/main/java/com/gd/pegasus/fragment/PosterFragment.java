/*
 * Shows one poster card for a Movie passed in under the "movie" argument and turns taps on the
 * poster into navigation. Once the views are bound, afterViews sizes the image to the screen,
 * fills in the description, and picks the image URL and title from fields that depend on the movie
 * type number. A tap on the image opens a group list, a detail screen, a web page or a news item,
 * depending on the same type and on the action URL. For movie links, the movie is first fetched
 * through loadMovieDetail, which expects a loading dialog to be showing; its success and error
 * paths both dismiss that dialog.
 */
package com.gd.pegasus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPagerAndListFragment;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.ticketing.MovieDetailApi;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;
import com.gd.pegasus.fragmentactivity.MovieGroupActivity_;
import com.gd.pegasus.fragmentactivity.NewsDetailActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_poster)
public class PosterFragment extends AbsPegasusFragment {
	
	/**
	 * Read from the fragment arguments under the "movie" key. When it is null or its type is below
	 * zero, afterViews only sets the typefaces.
	 */
	@FragmentArg("movie")
	public Movie movie;
	
	@ViewById(R.id.posterImageView)
	protected NetworkImageView posterImageView;
	
	@ViewById(R.id.posterTitleTextView)
	protected ThemeTextView posterTitleTextView;
	
	@ViewById(R.id.posterDescTextView)
	protected ThemeTextView posterDescTextView;
	
	@AfterViews
	public void afterViews() {
		posterTitleTextView.setCustomTypeface(true);
		posterDescTextView.setCustomTypeface(true);
		
		if (movie != null && movie.getMovieType() > -1) {
			getResources();
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) posterImageView.getLayoutParams();
			// The image takes 85% of the screen width and a height that keeps a width-to-height
			// ratio of 0.70625. On a 1080-pixel-wide screen that is 918 wide, and 918 / 0.70625 =
			// 1299.8, truncated to 1299 high.
			params.width = (int) (DeviceInfo.getInstance().getScreenWidth() * 0.85);
			params.height = (int) (params.width / 0.70625);
			posterImageView.setLayoutParams(params);
			
			posterDescTextView.setText(getString(R.string.text_duration) + ": " + movie.getDuration() + getString(R.string.text_min) + " " + getString(R.string.text_category) + ": " + movie.getCategory());
			
			// Each type reads its own image and name fields, and an image loads only when its URL
			// is non-empty. Type 1 is the exception: it falls back to the photo field when the
			// poster field is empty. Types outside 0 to 3 leave the title and image unset.
			switch (movie.getMovieType()) {
			case 0:
				if (!TextUtils.isEmpty(movie.getPhoto())) {
					ImageUtil.loadPosterImage(getActivity(), movie.getPhoto(), posterImageView);
				}
				
				posterTitleTextView.setText(movie.getMovieName().toUpperCase());
				break;
				
			case 1:
				if (!TextUtils.isEmpty(movie.getPoster())) {
					ImageUtil.loadPosterImage(getActivity(), movie.getPoster(), posterImageView);
				} else {
					ImageUtil.loadPosterImage(getActivity(), movie.getPhoto(), posterImageView);
				}
				
				posterTitleTextView.setText(movie.getMovieGroupName().toUpperCase());
				break;
				
			case 2:
				if (!TextUtils.isEmpty(movie.getMovieVersionGroupPoster())) {
					ImageUtil.loadPosterImage(getActivity(), movie.getMovieVersionGroupPoster(), posterImageView);
				}
				
				posterTitleTextView.setText(movie.getMovieVersionGroupName().toUpperCase());
				break;
				
			case 3:
				if (!TextUtils.isEmpty(movie.getPosterVerticalImage())) {
					ImageUtil.loadPosterImage(getActivity(), movie.getPosterVerticalImage(), posterImageView);
				}
				
				posterTitleTextView.setText(movie.getPosterName().toUpperCase());
				break;
			}
		}
	}
	
	/**
	 * Fetches a movie by id and, if the response holds at least one movie, opens the detail screen
	 * with the first one. Both listeners return early when the fragment is no longer attached,
	 * since getActivity and getString need an attached fragment.
	 */
	private void loadMovieDetail(String movieId) {
		MovieDetailApi movieDetailApi = new MovieDetailApi(getActivity()); 

		movieDetailApi.load(movieId, new MyResponseListener<Movie[]>() {
			@Override
			public void firstResponse(Movie[] movies) {
				if (!isAdded()) {
					return;
				}
				
				dismissLoadingDialog();
				DLog.d("", "callMovieDetailApi", "calling success");
				
				if (movies != null && movies.length > 0) {
					MovieDetailActivity_.intent(getActivity()).movie(movies[0]).start();
				}
			}

			// Calls to duplicatedResponse do nothing; only firstResponse dismisses the dialog and
			// opens the detail screen.
			@Override
			public void duplicatedResponse(Movie[] movieDetailResponseItems, int statusCode) {
			}
		}, new MyErrorListener(getActivity()) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				
				if (!PosterFragment.this.isAdded()) {
					return;
				}
				
				PosterFragment.this.dismissLoadingDialog();
				
				DLog.d("", "callMovieDetailApi", "calling fail");
				
				RestfulAPIException mErrorMessage = getRestfulAPIException(error);
				
				// When the error parses into a RestfulAPIException, this method shows no dialog.
				// Otherwise a generic server-error message with an OK button appears.
				if (mErrorMessage != null) {
					com.gd.pegasus.volley.Error objError = mErrorMessage.getError();
					
					if (objError != null) {
						objError.getCode();
						objError.getMessage();
					}
				} else {
					DialogUtil.showMessageDialog(PosterFragment.this.getActivity(),
							PosterFragment.this.getString(R.string.text_server_error),
							PosterFragment.this.getString(R.string.msg_please_try_again),
							PosterFragment.this.getString(R.string.text_ok));
				}
			}
		}, TAG);
	}
	
	/**
	 * Routes a poster tap by movie type. Groups open in list mode, single movies and version
	 * groups open the detail screen with this movie as is, and promotion banners follow their
	 * action URL.
	 */
	@Click(R.id.posterImageView)
	protected void onClickPosterImageView() {
		if (movie.getMovieType() == Movie.MovieType.MOVIE_GROUP) {
			MovieGroupActivity_.intent(getActivity()).specifiedMovie(movie).displayMode(AbsPagerAndListFragment.DisplayMode.LIST_VIEW).start();
		} else if (movie.getMovieType() == Movie.MovieType.SINGLE_MOVIE || movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP) {
			MovieDetailActivity_.intent(getActivity()).movie(movie).start();
		} else if (movie.getMovieType() == Movie.MovieType.PROMOTION_BANNER) {
			String actionURL = movie.getActionURL();
			
			if (TextUtils.isEmpty(actionURL)) {
				return;
			}
			
			// The "http" check comes first, so any action URL containing that text is treated as a
			// web link even if it also holds an app scheme. An isNative value of exactly "N" opens
			// the system browser; any other value, null included, opens the in-app web view titled
			// with the poster name.
			if (actionURL.contains("http")) {
				if ("N".equals(movie.getIsNative())) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionURL));
					startActivity(intent);
				} else {
					InAppWebViewActivity_.intent(getActivity()).title(movie.getPosterName()).url(actionURL).start();
				}
			} else if (actionURL.contains("cinemacityapp://movie?id=")) {
				showLoadingDialog();
				
				loadMovieDetail(actionURL.replace("cinemacityapp://movie?id=", ""));
			} else if (actionURL.contains("cinemacityapp://movieVersionGroup?id=")) {
				// This local variable shadows the movie field, so the poster's own movie is left
				// untouched. The new Movie carries only the id taken from the link.
				Movie movie = new Movie();
				movie.setMovieVersionGroupID(actionURL.replace("cinemacityapp://movieVersionGroup?id=", ""));
				
				defineMovieType(movie);
				
				MovieDetailActivity_.intent(getActivity()).movie(movie).start();
			} else if (actionURL.contains("cinemacityapp://movieGroup?id=")) {
				Movie movie = new Movie();
				movie.setMovieGroupID(actionURL.replace("cinemacityapp://movieGroup?id=", ""));
				
				defineMovieType(movie);
				
				MovieGroupActivity_.intent(getActivity()).specifiedMovie(movie).displayMode(AbsPagerAndListFragment.DisplayMode.LIST_VIEW).start();
			} else if (actionURL.contains("cinemacityapp://promotion?id=")) {
				// Promotion links pass the stripped id to the news detail screen.
				NewsDetailActivity_.intent(getActivity()).newsId(actionURL.replace("cinemacityapp://promotion?id=", "")).start();
			}
		}
	}

}
