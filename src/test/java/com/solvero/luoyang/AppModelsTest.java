/*
 * Drives the home, life, news-detail, register and profile models against a fresh BackendServer in
 * its seeded state. Each test wraps a model in RecordingView and calls send with a request type
 * and that type's arguments. It then checks the bean that comes back, so the counts and codes
 * asserted are those of the seeded data. Some tests chain calls: register checks repeat and
 * wrong-code requests, and the profile test reads the user back through a third model.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvero.luoyang.base.db.UserDataBean;
import com.solvero.luoyang.home.HomeModel;
import com.solvero.luoyang.home.bean.AllApplyBean;
import com.solvero.luoyang.home.bean.HomeBannerBean;
import com.solvero.luoyang.home.bean.HomeDetailBean;
import com.solvero.luoyang.home.bean.HomeIconBean;
import com.solvero.luoyang.home.bean.HomeNewsTabBean;
import com.solvero.luoyang.home.bean.HomeNoticeBean;
import com.solvero.luoyang.home.bean.HomeVideoBean;
import com.solvero.luoyang.home.bean.NewsBean;
import com.solvero.luoyang.home.bean.WeatherBean;
import com.solvero.luoyang.home.model.NewsDetailsModel;
import com.solvero.luoyang.life.model.LifeModel;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.model.AnchorCenterModel;
import com.solvero.luoyang.local_utils.MD5Utils;
import com.solvero.luoyang.login.bean.VerifycodeBean;
import com.solvero.luoyang.my.bean.MySetNameModel;
import com.solvero.luoyang.my.bean.ReviseBean;
import com.solvero.luoyang.my.bean.UploadBean;
import com.solvero.luoyang.my.model.MySetHeadImgModel;
import com.solvero.luoyang.register.model.RegisterModel;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The home, life, news, register and profile models against the backend stand-in.
 */
public class AppModelsTest extends AppTestBase {

    @Test
    public void homeModelFillsTheHomePage() throws Exception {
        RecordingView view = new RecordingView(new HomeModel());
        // Request 512 with argument 1 gives three banners; the life test sends the same type with
        // 2 and gets two, so the argument selects the banner set.
        assertEquals(3, view.<HomeBannerBean>send(512, 1).getData().size());
        HomeIconBean one = view.send(513, 1, 0L, 1);
        assertEquals(4, one.getData().size());
        assertEquals(8, view.<HomeIconBean>send(514, 2, 0L, 1).getData().size());
        HomeNewsTabBean tabs = view.send(516);
        assertEquals(200, tabs.getRespCode());
        // The channel id is taken from the tab list rather than hard-coded, so this follows
        // whatever the first seeded tab is.
        NewsBean news = view.send(515, tabs.getData().get(0).getChannelId(), 1, 2);
        assertEquals(1, news.getData().getCurrPage());
        assertEquals(2, news.getData().getPageData().size());
        // With page size 2, page 1 is full and page 2 holds one article.
        assertEquals(1, view.<NewsBean>send(515, tabs.getData().get(0).getChannelId(), 2, 2).getData().getPageData().size());
        assertEquals(3, view.<AllApplyBean>send(517, 0L).getData().size());
        assertEquals(3, view.<HomeNoticeBean>send(518, 2).getData().size());
        WeatherBean weather = view.send(519, "南阳");
        assertEquals("qing", weather.getData().getWea_img());
        // An unknown city still reaches the callback, as a bean whose code is 404 rather than as a
        // failure.
        assertEquals(404, view.<WeatherBean>send(519, "火星").getCode());
        assertEquals(3, view.<HomeVideoBean>send(533, 0L).getData().getVideos().size());
        // Checked once, after all the calls; it depends on AppTestBase's static block having made
        // Retrofit choose its Android platform.
        assertTrue(view.onMainThread);
    }

    @Test
    public void lifeModelAsksForTheLifeBanners() throws Exception {
        assertEquals(2, new RecordingView(new LifeModel()).<HomeBannerBean>send(512, 2).getData().size());
    }

    @Test
    public void newsDetailsModelGetsTheArticleOrTheRefusal() throws Exception {
        RecordingView view = new RecordingView(new NewsDetailsModel());
        // Article 30001 exists in the seed and its HTML content carries an img tag; 39999 comes
        // back as a 404 bean with a message.
        HomeDetailBean detail = view.send(534, "30001", 0L);
        assertEquals(200, detail.getRespCode());
        assertTrue(detail.getData().getContent().contains("<img"));
        HomeDetailBean missing = view.send(534, "39999", 0L);
        assertEquals(404, missing.getRespCode());
        assertNotNull(missing.getRespMessage());
    }

    @Test
    public void registerModelSendsTheCodeThenRegisters() throws Exception {
        RecordingView view = new RecordingView(new RegisterModel());
        String phone = "13912345678";
        // The password is sent as its MD5 digest.
        String password = MD5Utils.md5("abc12345");
        assertEquals(200, view.<VerifycodeBean>send(256, phone, "2").getCode());
        // A second code request for the same number right away gives 205 instead of 200.
        assertEquals(205, view.<VerifycodeBean>send(256, phone, "2").getCode());
        String code = server.smsCode(phone);
        // Picks a code certain to differ from the one the server issued: 1111 if the real one is
        // 0000, otherwise 0000.
        String wrong = "0000".equals(code) ? "1111" : "0000";
        assertEquals(204, view.<UserDataBean>send(258, phone, wrong, password).getCode());
        UserDataBean registered = view.send(258, phone, code, password);
        assertEquals(200, registered.getCode());
        assertEquals(phone, registered.getData().getAccount());
        // Once the number is registered, asking for a code for it gives 301; the seven-digit
        // number gives 202.
        assertEquals(301, view.<VerifycodeBean>send(256, phone, "2").getCode());
        assertEquals(202, view.<VerifycodeBean>send(256, "1391234", "2").getCode());
    }

    @Test
    public void profileModelsChangeTheStoredUser() throws Exception {
        // The changes are made to user 10001 and read back below through AnchorCenterModel, which
        // takes the id as a string.
        assertEquals(200, new RecordingView(new MySetNameModel()).<ReviseBean>send(264, "新昵称", 10001L).getCode());
        RecordingView head = new RecordingView(new MySetHeadImgModel());
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        UploadBean upload = head.send(262, picture);
        // The upload answers with a URL under the server's files/ path, which is then stored as
        // the avatar.
        assertTrue(upload.getData().startsWith(server.url() + "files/"));
        assertEquals(200, head.<ReviseBean>send(263, upload.getData(), 10001L).getCode());

        AnchorInfoBean info = new RecordingView(new AnchorCenterModel()).send(768, "10001");
        assertEquals("新昵称", info.getData().getNickName());
        assertEquals(upload.getData(), info.getData().getAvatar());
    }
}
