/*
 * Runs LikerService directly with a "type" of like, dislike or hide and the movie id, then checks
 * the cache. It checks the movie's own liked flag and priority, and the priority of the similar
 * movies fetched from TmdbMovieRepository. It also checks that repeating a like or a hide leaves
 * the related score unchanged.
 */
package pro.prisatra.moviex;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.platform.service.LikerService;
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** LikerService's like, dislike and hide, scoring related movies into the cache. */
public class LikerServiceTest extends AppTest {

    private static final long MOVIE = 1000;

    @Test
    public void likeStoresTheMovieAndScoresEveryRelatedMovie() {
        run("like");
        await("the liked movie", () -> cached(MOVIE) != null && cached(MOVIE).getLiked());
        List<Movie> similar = get(TmdbMovieRepository.class).getSimilarMoviesSync(MOVIE, 1);
        assertFalse(similar.isEmpty());
        // After one like, each similar movie, none of which was cached before, is expected to
        // reach priority 1.
        await("the scored similar movies", () -> similar.stream().allMatch(m -> cached(m.getId()) != null && cached(m.getId()).getPriority() == 1));

        long related = similar.get(0).getId();
        run("like");
        // idleFor gives the second like time to finish, and the related priority must still be 1,
        // so a repeated like adds nothing.
        idleFor(1500);
        assertEquals(1, cached(related).getPriority());
    }

    @Test
    public void dislikeAndHideLowerTheRelatedScores() {
        List<Movie> similar = get(TmdbMovieRepository.class).getSimilarMoviesSync(MOVIE, 1);
        long related = similar.get(0).getId();
        // The related row starts at priority 3 so that each step shows: the like raises it to 4,
        // the dislike returns it to 3, and the hide lowers it to 2.
        store(movie(related, similar.get(0).getTitle(), "Drama", "2019-01-01", 3, false, false));

        run("like");
        await("the like", () -> cached(related).getPriority() == 4);
        run("dislike");
        await("the dislike", () -> !cached(MOVIE).getLiked() && cached(related).getPriority() == 3);
        run("hide");
        await("the hide", () -> cached(MOVIE).getPriority() == -1 && cached(related).getPriority() == 2);
        // The hide set the movie's own priority to -1, yet its row still holds a title.
        assertTrue(cached(MOVIE).getTitle().length() > 0);

        run("hide");
        idleFor(1500);
        assertEquals(2, cached(related).getPriority());
    }

    private void run(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LikerService.class)
                .putExtra("type", type).putExtra("id", MOVIE);
        // startCommand(0, 1) passes no flags and start id 1 to onStartCommand along with this
        // intent.
        Robolectric.buildService(LikerService.class, intent).create().startCommand(0, 1);
    }
}
