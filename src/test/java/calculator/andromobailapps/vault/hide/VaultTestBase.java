package calculator.andromobailapps.vault.hide;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's background work (RxJava's io and computation schedulers, Room's executors) on one thread the tests can
 * wait for, and gives each test a fresh database and empty storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VaultTestBase {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    @Before
    public void setUpBackground() {
        // Config keeps the storage path of the first test in this sandbox and FileProvider its first roots,
        // while each test gets new folders: give each test that path back, empty.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Config.PATH_INTERNAL_STORAGE));
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        FileManager.deleteDir(new File(Config.PATH_INTERNAL_STORAGE));
        new File(Config.PATH_INTERNAL_STORAGE).mkdirs();
        ReflectionHelpers.setStaticField(Injection.class, "dataSource", null);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(IO));
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                IO.execute(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
    }

    @After
    public void tearDownBackground() {
        // ButterKnife's click debouncing is static and re-enabled by a main-looper post: run it.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Lets background work and what it posts back to the main thread finish. */
    protected void settle() {
        for (int i = 0; i < 5; i++) {
            try {
                IO.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
