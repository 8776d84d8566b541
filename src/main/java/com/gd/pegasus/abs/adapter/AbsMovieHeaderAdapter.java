/*
 * Binds movie rows, grouped under sticky headers, from the item list it inherits from AbsAdapter.
 * getHeaderId() decides which rows share a header by movie group ID, getHeaderView() shows that
 * group's banner, and getView() picks a row layout from the movie type, whether a group holds a
 * version group, and the list type. Both view methods reuse recycled rows through holders stored
 * as view tags. Each binding pass therefore sets again the visibility of every part it may change.
 * setMovieListType() must run before any movie group row is bound.
 */
package com.gd.pegasus.abs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.gd.pegasus.util.DateFormatUtil;

public abstract class AbsMovieHeaderAdapter extends AbsPegasusAdapter<Movie> implements StickyListHeadersAdapter {

    protected transient String mMovieListType;
    private transient LayoutInflater inflater;

    public AbsMovieHeaderAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike AbsAdapter.getCount(), this does not check for null, so the list must already exist
     * through setList() or getList().
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that return the same ID share one sticky header. A group ID of "12" gives header
        // 12, and an empty or null ID gives 1. A non-numeric ID makes Integer.parseInt throw
        // NumberFormatException.
        Movie movie = mList.get(position);
        long headerID = !TextUtils.isEmpty(movie.getMovieGroupID()) ? Integer.parseInt(movie.getMovieGroupID()) : 1;
        return headerID;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder;
        Movie movie = mList.get(position);

        // Inflates and caches the banner view only for a new header. A recycled header reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.holder_movie_group_header, parent, false);
            holder.banner = (ImageView) convertView.findViewById(R.id.movieGroupBanner);
            convertView.setTag(holder);

        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // movie type 1: movie group
        if (movie.getMovieType() == Movie.MovieType.MOVIE_GROUP) {
            if (!TextUtils.isEmpty(movie.getMovieGroupBanner())) {
                ImageUtil.loadHeaderBannerImage(mContext, movie.getMovieGroupBanner(), holder.banner);
                holder.banner.setVisibility(View.VISIBLE);
            } else {
                holder.banner.setVisibility(View.GONE);
            }
        } else {
            holder.banner.setVisibility(View.GONE);
        }

        return convertView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MovieViewHolder holder;
        Movie movie = mList.get(position);

        if (convertView == null) {
            holder = new MovieViewHolder();
            convertView = inflater.inflate(R.layout.holder_single_movie, parent, false);
            holder.photo = (ImageView) convertView.findViewById(R.id.photo);
            holder.movieName = (ThemeTextView) convertView.findViewById(R.id.movieName);
            holder.landscapeMovieName = (ThemeTextView) convertView.findViewById(R.id.landscapeMovieName);
            holder.landscapeMovieName.setCustomTypeface(true);
            holder.categoryLabel = (ThemeTextView) convertView.findViewById(R.id.categoryLabel);
            holder.category = (ThemeTextView) convertView.findViewById(R.id.category);
            holder.durationLabel = (ThemeTextView) convertView.findViewById(R.id.durationLabel);
            holder.duration = (ThemeTextView) convertView.findViewById(R.id.duration);
            holder.openingDate = (ThemeTextView) convertView.findViewById(R.id.openingDate);
            holder.director = (ThemeTextView) convertView.findViewById(R.id.director);
            holder.artist = (ThemeTextView) convertView.findViewById(R.id.artist);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.movieDetailLayout = (LinearLayout) convertView.findViewById(R.id.movieDetailLinearLayout);
            holder.blackGradient = convertView.findViewById(R.id.blackGraient);
            holder.landscapeDetailLayout = (LinearLayout) convertView.findViewById(R.id.landscapeDetailLinearLayout);
            holder.landscapeCategory = (ThemeTextView) convertView.findViewById(R.id.landscapeCategory);
            holder.landscapeDuration = (ThemeTextView) convertView.findViewById(R.id.landscapeDuration);
            holder.landscapeOpeningDate = (ThemeTextView) convertView.findViewById(R.id.landscapeOpeningDate);
            holder.landscapeCategoryLabel = (ThemeTextView) convertView.findViewById(R.id.landscapeCategoryLabel);
            holder.landscapeDurationLabel = (ThemeTextView) convertView.findViewById(R.id.landscapeDurationLabel);
            holder.landscapeOpeningDateLabel = (ThemeTextView) convertView.findViewById(R.id.landscapeOpeningDateLabel);
            holder.titleDescriptionLayout = (LinearLayout) convertView.findViewById(R.id.titleDescriptionLinearLayout);
            holder.title = (ThemeTextView) convertView.findViewById(R.id.title);
            holder.description = (ThemeTextView) convertView.findViewById(R.id.description);
            holder.infoFrame = (FrameLayout) convertView.findViewById(R.id.infoFrameLayout);
            convertView.setTag(holder);

        } else {
            holder = (MovieViewHolder) convertView.getTag();
        }

        // For Chinese, this rebuilds the params of the category and duration columns and their
        // labels with weights 0.50 and 1.10. Width and height are kept, but the other layout
        // attributes take the constructor defaults.
        if (App.isChinese()) {
            LinearLayout.LayoutParams detailParams = (LinearLayout.LayoutParams) holder.category.getLayoutParams();
            detailParams = new LinearLayout.LayoutParams(detailParams.width, detailParams.height, 0.50f);
            holder.category.setLayoutParams(detailParams);
            detailParams = (LinearLayout.LayoutParams) holder.duration.getLayoutParams();
            detailParams = new LinearLayout.LayoutParams(detailParams.width, detailParams.height, 1.10f);
            holder.duration.setLayoutParams(detailParams);

            detailParams = (LinearLayout.LayoutParams) holder.categoryLabel.getLayoutParams();
            detailParams = new LinearLayout.LayoutParams(detailParams.width, detailParams.height, 0.50f);
            holder.categoryLabel.setLayoutParams(detailParams);
            detailParams = (LinearLayout.LayoutParams) holder.durationLabel.getLayoutParams();
            detailParams = new LinearLayout.LayoutParams(detailParams.width, detailParams.height, 1.10f);
            holder.durationLabel.setLayoutParams(detailParams);
        }

        // Resets the row to its default parts before branching, because a recycled view may carry
        // the hidden container or promotion layout of an earlier row.
        holder.container.setVisibility(View.VISIBLE);
        holder.infoFrame.setVisibility(View.VISIBLE);
        holder.movieDetailLayout.setVisibility(View.VISIBLE);
        holder.titleDescriptionLayout.setVisibility(View.GONE);
        holder.landscapeDetailLayout.setVisibility(View.GONE);
        // movie types: 0 single movie, 1 movie group, 2 version group, 3 poster
        if (movie.getMovieType() == Movie.MovieType.SINGLE_MOVIE || (movie.getMovieType() == Movie.MovieType.MOVIE_GROUP && !movie.isMovieGroupWithVersionGroup() && !mMovieListType.equalsIgnoreCase("promotion"))) {
            holder.movieDetailLayout.setVisibility(View.VISIBLE);
            holder.landscapeMovieName.setText("");
            holder.blackGradient.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(movie.getLandscapePoster())) {
                ImageUtil.loadLandscapeImage(mContext, movie.getLandscapePoster(), holder.photo);
                holder.landscapeMovieName.setText(movie.getMovieName().toUpperCase());
                holder.blackGradient.setVisibility(View.VISIBLE);
                holder.infoFrame.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(movie.getPhoto())) {
                    ImageUtil.loadPosterListImage(mContext, movie.getPhoto(), holder.photo);
                } else {
                    ImageUtil.loadPosterListImage(mContext, null, holder.photo);
                }
            }
            holder.movieName.setText(movie.getMovieName());
        } else {
            // A version group, or a movie group holding one, is shown only when it has a version
            // group poster, using the version group name. Without that poster, it falls through to
            // the promotion check below.
            if ((movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP || movie.isMovieGroupWithVersionGroup()) && !TextUtils.isEmpty(movie.getMovieVersionGroupPoster())) {
                holder.landscapeMovieName.setText("");
                holder.blackGradient.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(movie.getLandscapePoster())) {
                    ImageUtil.loadLandscapeImage(mContext, movie.getLandscapePoster(), holder.photo);
                    holder.landscapeMovieName.setText(movie.getMovieVersionGroupName().toUpperCase());
                    holder.blackGradient.setVisibility(View.VISIBLE);
                    holder.infoFrame.setVisibility(View.GONE);
                }else{
                    holder.movieDetailLayout.setVisibility(View.VISIBLE);
                    ImageUtil.loadPosterListImage(mContext, movie.getMovieVersionGroupPoster(), holder.photo);
                    holder.movieName.setText(movie.getMovieVersionGroupName());
                }
            } else {
                // A promotion banner, or any movie group in a "promotion" list, shows a title and
                // description card instead of movie details. For example, a movie group in a
                // "promotion" list takes its title from the group name and its image from the
                // poster, falling back to the photo.
                if (movie.getMovieType() == Movie.MovieType.PROMOTION_BANNER || (movie.getMovieType() == Movie.MovieType.MOVIE_GROUP && mMovieListType.equalsIgnoreCase("promotion"))) {
                    holder.landscapeMovieName.setText("");
                    holder.blackGradient.setVisibility(View.INVISIBLE);
                    holder.movieDetailLayout.setVisibility(View.INVISIBLE);
                    holder.titleDescriptionLayout.setVisibility(View.VISIBLE);
                    // Clears the image first, so a banner without a vertical image does not keep
                    // the picture of a recycled row.
                    holder.photo.setImageDrawable(null);
                    if (movie.getMovieType() == Movie.MovieType.PROMOTION_BANNER) {
                        holder.title.setText(movie.getPosterName());
                        holder.description.setText(movie.getPosterDesc());
                        if (!TextUtils.isEmpty(movie.getPosterVerticalImage())) {
                            ImageUtil.loadPosterListImage(mContext, movie.getPosterVerticalImage(), holder.photo);
                        }
                    } else {
                        holder.title.setText(movie.getMovieGroupName());
                        holder.description.setText("");
                        if (!TextUtils.isEmpty(movie.getPoster())) {
                            ImageUtil.loadPosterListImage(mContext, movie.getPoster(), holder.photo);
                        } else {
                            ImageUtil.loadPosterListImage(mContext, movie.getPhoto(), holder.photo);
                        }
                    }
                } else {
                    // Any other case hides the whole row and returns early, skipping the detail
                    // text below.
                    holder.container.setVisibility(View.GONE);
                    return convertView;
                }
            }
        }

        // Fills the landscape detail strip for every shown row that has a landscape poster,
        // promotion cards included. For English, the strip's six text views are set to 10sp with
        // the custom typeface.
        if (!TextUtils.isEmpty(movie.getLandscapePoster())) {
            holder.landscapeDetailLayout.setVisibility(View.VISIBLE);
            holder.landscapeCategory.setText(movie.getCategory());
            // With a duration of 120, this shows "120" followed by a space and the
            // R.string.text_min resource text.
            holder.landscapeDuration.setText(movie.getDuration() + " " + mContext.getResources().getString(R.string.text_min));
            holder.landscapeOpeningDate.setText(DateFormatUtil.getDisplayMovieOpeningDate(mContext, movie.getOpeningDate()).toUpperCase());
            if (App.isEnglish()) {
                ThemeTextView landscapeDetail[] = {
                        holder.landscapeCategoryLabel, holder.landscapeCategory,
                        holder.landscapeDurationLabel, holder.landscapeDuration,
                        holder.landscapeOpeningDateLabel, holder.landscapeOpeningDate
                };
                for (ThemeTextView textView : landscapeDetail) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setCustomTypeface(true);
                }
            }
        }

        // The portrait details are filled for every shown row, even where the detail layout is
        // hidden or invisible.
        holder.category.setText(movie.getCategory());
        holder.duration.setText(movie.getDuration() + " " + mContext.getResources().getString(R.string.text_min));
        holder.openingDate.setText(DateFormatUtil.getDisplayMovieOpeningDate(mContext, movie.getOpeningDate()).toUpperCase());
        holder.director.setText(movie.getDirector());
        holder.artist.setText(movie.getArtist());

        return convertView;
    }

    /**
     * Compared case-insensitively with "promotion" in getView(). Only movie group rows read it.
     */
    public void setMovieListType(String movieListType) {
        mMovieListType = movieListType;
    }

    /**
     * Caches a row's child views once at inflation, so rebinding does not call findViewById again.
     * The fields fall into portrait details, the landscape overlay and strip, the promotion title
     * and description, and the info frame.
     */
    class MovieViewHolder {
        transient ImageView photo;
        transient ThemeTextView movieName;
        transient ThemeTextView categoryLabel;
        transient ThemeTextView category;
        transient ThemeTextView durationLabel;
        transient ThemeTextView duration;
        transient ThemeTextView openingDate;
        transient ThemeTextView director;
        transient ThemeTextView artist;
        transient LinearLayout container;

        transient LinearLayout movieDetailLayout;

        transient LinearLayout landscapeDetailLayout;
        transient ThemeTextView landscapeMovieName;
        transient ThemeTextView landscapeCategoryLabel;
        transient ThemeTextView landscapeDurationLabel;
        transient ThemeTextView landscapeOpeningDateLabel;
        transient ThemeTextView landscapeCategory;
        transient ThemeTextView landscapeDuration;
        transient ThemeTextView landscapeOpeningDate;
        transient View blackGradient;

        transient LinearLayout titleDescriptionLayout;
        transient ThemeTextView title;
        transient ThemeTextView description;

        transient FrameLayout infoFrame;
    }

    class HeaderViewHolder {
        transient ImageView banner;
    }

    @Override
    public Movie getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
