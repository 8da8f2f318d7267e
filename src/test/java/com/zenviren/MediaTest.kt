/*
 * Tests media and utility helpers end to end. Media builds shared fixture files once per run in a
 * temporary directory that is deleted when the JVM exits: a one-second animated GIF and a
 * twelve-second tone made with the ffmpeg binary, and solid-colour PNGs drawn with ImageIO.
 * MediaTest runs with autowired services and a local object-store server on port 9100. It uploads
 * fixtures, starts template video jobs that return at once, polls until both the database row and
 * the uploaded object appear, and after each test removes the rows and any working-directory
 * leftovers. MediaToolsTest calls the ffmpeg, image, spreadsheet, date, encoding, map and file
 * helpers directly.
 */
package com.zenviren

import com.google.gson.Gson
import com.qcloud.cos.LocalCosServer
import com.selderen.utils.CmdExecuter
import com.selderen.utils.image.Ffmpegs
import com.zenviren.entity.Template
import com.zenviren.entity.UserChatRoom
import com.zenviren.entity.Video
import com.zenviren.entity.enums.VideoStatus
import com.zenviren.entity.po.*
import com.zenviren.service.TemplateService
import com.zenviren.service.VideoService
import com.zenviren.service.impl.TemplateServiceV2
import com.zenviren.util.*
import com.zenviren.util.image.*
import jxl.Workbook
import jxl.write.Label
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.transaction.annotation.Propagation
import org.springframework.transaction.annotation.Transactional
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.TimeZone
import java.util.UUID
import javax.imageio.ImageIO

/** 测试素材: ffmpeg lavfi 生成的动图 (1 秒 5 帧) 与 12 秒音乐, ImageIO 画的纯色 PNG */
object Media {
    /**
     * Created on first access only. The shutdown hook removes the directory and everything written
     * into it, including the video bytes that awaitVideo saves here.
     */
    val dir: File by lazy { java.nio.file.Files.createTempDirectory("media").toFile().also { d -> Runtime.getRuntime().addShutdownHook(Thread { d.deleteRecursively() }) } }
    /**
     * Runs ffmpeg with -y so that a rerun overwrites, and with -loglevel error to keep output
     * short. The output path always comes last, after the caller's options, and the file is
     * returned for chaining.
     */
    private fun ff(out: File, vararg a: String) = out.also { CmdExecuter.exec(listOf("/usr/bin/ffmpeg", "-y", "-loglevel", "error", *a, it.path)) }
    /**
     * testsrc at rate 5 for 1 second gives five 64x48 frames; the duration and frame-count checks
     * elsewhere rely on this length.
     */
    val gif by lazy { ff(File(dir, "t.gif"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=1") }
    /**
     * A 440 Hz sine lasting 12 seconds. It is longer than the 10 and 11 second videos, so the
     * assertions show the music being cut to the picture length.
     */
    val music by lazy { ff(File(dir, "m.mp3"), "-f", "lavfi", "-i", "sine=frequency=440:duration=12") }
    /**
     * Rewrites the named file on every call, so two calls with the same name leave the later
     * colour. The defaults give a 64x48 red image.
     */
    fun png(name: String, w: Int = 64, h: Int = 48, c: Color = Color.RED) = File(dir, name).also {
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = c; fillRect(0, 0, w, h) } }, "png", it)
    }
    /**
     * Decodes the image bytes with ImageIO and returns width to height for size assertions.
     */
    fun size(bytes: ByteArray) = ImageIO.read(bytes.inputStream()).let { it.width to it.height }
}

/** 模板合成视频: 素材放进对象存储替身; 两个任务都是 @Async, 调用立刻返回, 于是轮询视频行与上传的 video/<id>.mp4 */
class MediaTest : ServiceTest() {
    @Autowired lateinit var templateService: TemplateService
    @Autowired lateinit var templateServiceV2: TemplateServiceV2
    @Autowired lateinit var videoService: VideoService

    /**
     * JUnit makes a new instance per test, so each test gets its own key. The key names the
     * uploaded objects and is passed as the video title, which awaitVideo uses to find the job's
     * row.
     */
    private val key = UUID.randomUUID().toString()
    private val url = "http://localhost:9100/"
    /**
     * Template ids inserted by template(). clean() deletes them because these tests commit their
     * inserts and nothing rolls them back.
     */
    private val rows = mutableListOf<Long>()
    /**
     * Set by awaitVideo once the row is found; null leaves clean() with no video row to delete.
     */
    private var videoId: Long? = null
    private val workDir = File(System.getProperty("user.dir"))
    /**
     * Snapshot of the working directory taken at construction, before any job runs, so clean()
     * removes only entries that appeared later.
     */
    private val before = workDir.list()!!.toSet()

    companion object {
        // One server serves the whole class: it starts before any test uploads and stops after all
        // of them.
        @JvmStatic @BeforeAll fun cos() = LocalCosServer.start(9100)
        @JvmStatic @AfterAll fun stop() = LocalCosServer.stop()
    }

    /**
     * Stores the whole file content under the object name and returns the URL from which the
     * services download it.
     */
    private fun put(name: String, f: File) = (url + name).also { LocalCosServer.put(name, f.readBytes()) }
    /**
     * Inserts a template whose content fields hold the given URL or name, records the id for
     * cleanup and returns it. The id is read after insertSelective, which has to fill it in.
     */
    private fun template(c1: String, c2: String? = null) =
        Template().apply { content1 = c1; content2 = c2 }.also { templateService.insertSelective(it); rows += it.id }.id

    /** 异步任务最后插入视频行并上传; 返回该行与上传对象的时长 (秒) */
    private fun awaitVideo(): Pair<Video, Int> {
        // Waits up to 90 seconds, checking every 300 ms.
        val end = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < end) {
            val v = videoService.select(Video().apply { title = key }).firstOrNull()
            // Success needs both the row found by title and the object named after the row's id;
            // until both exist the loop sleeps and tries again.
            val bytes = v?.let { LocalCosServer.get("video/${it.id}.mp4") }
            // Writes the uploaded bytes to a file in the media directory so getResourceDuration
            // can read it from disk. videoId is stored here so that clean() deletes the row.
            if (bytes != null) return v.also { videoId = it.id } to Ffmpegs.getResourceDuration(File(Media.dir, "$key.mp4").apply { writeBytes(bytes) })
            Thread.sleep(300)
        }
        // fail throws an assertion error; this return only supplies the declared type.
        return fail("no video uploaded for $key")
    }

    /** 任务的行已提交, 在此删除; 任务在工作目录留下的临时目录/文件 (UUID 名) 一并删除 */
    @AfterEach
    fun clean() {
        // Templates go first, then the video row. Nothing here rolls back, because the tests opt
        // out of transactions.
        rows.forEach { templateService.deleteByPrimaryKey(it) }
        videoId?.let { videoService.deleteByPrimaryKey(it) }
        // Removes only new entries whose names start with eight lowercase hex digits and a hyphen,
        // the shape of a UUID. Files that existed before the test, or that have other names, stay.
        workDir.listFiles()!!.filter { it.name !in before && it.name.matches(Regex("[0-9a-f]{8}-.*")) }.forEach { it.deleteRecursively() }
    }

    /**
     * NOT_SUPPORTED suspends the test transaction, so inserted templates are committed and visible
     * to the async job on its own thread. clean() removes them afterwards.
     */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    fun parseVideoMergesHeadsIntoGifWithMusic() {
        // The GIF template stores its URL in content1 and its object name in content2; the music
        // template has only the URL.
        val gif = template(put("$key.gif", Media.gif), "$key.gif")
        val music = template(put("$key.mp3", Media.music))
        // Two head images are uploaded as h1-key.png and h2-key.png, and their URLs are joined by
        // commas for parseVideo.
        val heads = listOf("h1", "h2").map { put("$it-$key.png", Media.png("$it.png")) }
        val local = java.nio.file.Files.createTempDirectory("heads").toFile()
        try {
            // A null return means the work was handed to the async job. The values 7 and 8 come
            // back as classifyId and userId on the video row.
            assertNull(templateService.parseVideo(music, gif, heads.joinToString(","), local.path, key, 7L, 8L))
            val (v, seconds) = awaitVideo()
            assertEquals(listOf(8L, 7L, VideoStatus.AUDITED, heads[0]), listOf(v.userId, v.classifyId, v.status, v.previewImg))
            assertEquals(10, seconds) // 每个头像一段 5 秒, 12 秒音乐按 -shortest 截到 10 秒
            assertTrue(File(local, "me_h2-$key.png").isFile) // 头像合成的动图
            assertTrue(workDir.list()!!.none { it.endsWith("$key.mp3") }) // 音乐下载进临时目录, 不落在它旁边
        } finally {
            // local receives the per-head composites and is removed even when an assertion fails.
            local.deleteRecursively()
        }
    }

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    fun imagesToVideoMakesSlideshowWithMusic() {
        // Red and blue slides are uploaded under the key so that their names don't clash with
        // other runs.
        val images = listOf(Color.RED, Color.BLUE).mapIndexed { i, c -> put("s$i-$key.png", Media.png("s$i.png", c = c)) }
        // The arguments are the music template id, the image URLs, the title key, then 7 and 8,
        // which reappear as classifyId and userId.
        templateServiceV2.imagesToVideo(template(put("$key.mp3", Media.music)), images.toTypedArray(), key, 7L, 8L)
        val (v, seconds) = awaitVideo()
        assertEquals(listOf(8L, 7L, VideoStatus.AUDITED, images[0]), listOf(v.userId, v.classifyId, v.status, v.previewImg))
        // At 25 frames a second, 277 frames last 11.08 s, which is reported as 11 whole seconds.
        assertEquals(11, seconds) // 12 秒 × 25 帧 / 2 张 = 每张 150 帧, 交叠 25 帧: 277 帧
    }
}

/** 不经 Spring 的媒体与工具函数 */
class MediaToolsTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards.
     */
    @TempDir lateinit var tmp: File

    @Test
    fun ffmpegAndMeltHelpersProduceExpectedDurations() {
        val frames = Ffmpegs.gifParseBMP(Media.gif, File(tmp, "f").apply { mkdir() })
        // Names are zero-padded to five digits from 00001, so sorting by name gives frame order.
        assertEquals((1..30).map { "%05d.bmp".format(it) }, frames.map { it.name }.sorted()) // 1 秒按 30 帧输出
        val gifMkv = Ffmpegs.gifParseMKV(arrayOf(Media.gif, Media.gif), File(tmp, "g.mkv"))
        // Two PNGs with 3 as the last argument; 2 images × 3 gives the 6 seconds asserted below.
        val imgMkv = Ffmpegs.imgParseMKV(arrayOf(Media.png("a.png").path, Media.png("b.png", c = Color.BLUE).path), File(tmp, "i.mkv"), 3)
        // The returned file is deleted explicitly in the finally block, together with muxed.
        val melt = Ffmpegs.imgParseMKV2(arrayOf(Media.png("a.png"), Media.png("b.png")), null, 50)
        // Muxes the 12-second music onto gifMkv; per the assertion below, the result keeps the
        // 10-second picture length.
        val muxed = Ffmpegs.videoAndMusic(gifMkv, null, Media.music)
        try {
            // Expected whole seconds in order: music 12, GIF mkv 10, image mkv 6, melt 3, muxed
            // 10.
            assertEquals(listOf(12, 10, 6, 3, 10), listOf(Media.music, gifMkv, imgMkv, melt, muxed).map(Ffmpegs::getResourceDuration))
            // ffmpeg -i with no output lists the file's streams; the assertion needs an Audio:
            // stream in that listing.
            assertTrue("Audio:" in CmdExecuter.exec(listOf("/usr/bin/ffmpeg", "-i", muxed.path)))
        } finally {
            melt.delete(); muxed.delete()
        }
        // A missing file makes getResourceDuration throw instead of returning a value.
        assertThrows<RuntimeException> { Ffmpegs.getResourceDuration(File(tmp, "missing.mp3")) }
    }

    @Test
    fun thumbnailsKeepAskedSizeAndGalleryIndexesJpegs() {
        val src = Media.png("src.png", 64, 48)
        // Asking for 32x12 from 64x48 gives scales of 0.5 and 0.25. The larger, 0.5, wins, so the
        // result is 32x24.
        val out = ByteArrayOutputStream().also { ImageUtil.thumbnail_w_h(src, 32, 12, it, ImageUtil.IMG_TYPE_PNG) }
        assertEquals(32 to 24, Media.size(out.toByteArray())) // 等比, 取两个比例中较大者
        // Unlike thumbnail_w_h, thumbnail yields exactly the asked 20x10, even though 64x48 has
        // another aspect ratio.
        val out2 = ByteArrayOutputStream().also { ImageUtil.thumbnail(src, 20, 10, it, ImageUtil.IMG_TYPE_JPEG) }
        assertEquals(20 to 10, Media.size(out2.toByteArray()))

        val album = File(tmp, "album").apply { mkdir() }
        // Two 100x50 JPEGs, one with a lowercase and one with an uppercase extension, next to a
        // PNG that has to be left out.
        listOf("a.jpg", "b.JPEG").forEach { ImageIO.write(BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "jpeg", File(album, it)) }
        Media.png("c.png").copyTo(File(album, "c.png"))
        // process writes zooms_ copies into a zoom subdirectory and an index.html into the album.
        ImageCombine(album.path + "/").process()
        // 100x50 shrinks to 12x6, keeping the aspect ratio.
        assertEquals(12 to 6, Media.size(File(album, "zoom/zooms_a.jpg").readBytes()))
        assertEquals(listOf("zooms_a.jpg", "zooms_b.JPEG"), File(album, "zoom").list()!!.sorted())
        val html = File(album, "index.html").readText()
        // The page title is the directory name and rows start with a real newline and tab. The
        // literal /n must not appear, and the PNG is not listed.
        assertTrue("<title>album</title>" in html && "src='zoom/zooms_b.JPEG'" in html && "c.png" !in html && "\n\t<tr>" in html && "/n" !in html, html)
    }

    @Test
    fun excelImportReadsShortSheets() {
        // Writes an .xls with one sheet per list, named s0, s1 and so on. Each inner list is a row
        // of text cells, and empty strings still become cells; the path is returned.
        fun xls(name: String, vararg sheets: List<List<String>>) = File(tmp, name).also { f ->
            Workbook.createWorkbook(f).apply {
                sheets.forEachIndexed { s, rows -> createSheet("s$s", s).apply { rows.forEachIndexed { r, row -> row.forEachIndexed { c, v -> addCell(Label(c, r, v)) } } } }
                write(); close()
            }
        }.path
        // Sheet one holds name and picture pairs, including one row with an empty picture and one
        // with an empty name. Sheet two has a header row, then question rows: number, question,
        // answers A to C, and the correct letter.
        val names = xls("n.xls", listOf(listOf("n1", "p1.png"), listOf("n2", ""), listOf("", "x")),
            listOf(listOf("no", "ask"), listOf("1", "Q1", "A1", "B1", "", "B"), listOf("2", "Q2", "A2", "B2", "C2", "C")))
        // getExcel reads the first sheet. The empty picture is left out of its map, and the row
        // with an empty nickname is dropped.
        assertEquals(listOf(mapOf("nickname" to "n1", "pic" to "p1.png"), mapOf("nickname" to "n2")), PoiUtil.getExcel(names))
        val quiz = PoiUtil.getXcxLibrary(names, "7", 100, 1, 1)
        assertEquals(listOf("Q1", "Q2"), quiz.map { it["ask"] })
        // The answer field is JSON text; only the answer whose letter matches the last column, C,
        // is marked right.
        assertEquals(listOf(mapOf("right" to false, "answer" to "A2"), mapOf("right" to false, "answer" to "B2"), mapOf("right" to true, "answer" to "C2")),
            Gson().fromJson(quiz[1]["answer"], List::class.java))
        assertEquals(2, (Gson().fromJson(quiz[0]["answer"], List::class.java)).size) // 空的第三个答案不列出
        val phones = xls("p.xls", listOf(listOf("13800000000"), listOf(""), listOf("13900000000")))
        // Blank rows are skipped and the numbers are joined with commas.
        assertEquals("13800000000,13900000000", PoiUtil.getPhone(phones, 10))
        assertEquals(listOf(mapOf("nickname" to "13800000000"), mapOf("nickname" to "13900000000")), PoiUtil.getExcel(phones)) // 只有一列
        // getRandomName(12) numbers its names 01 to 12, zero-padded to two digits.
        assertEquals(listOf("blm01", "blm12"), PoiUtil.getRandomName(12).let { listOf(it.first(), it.last()) })
    }

    @Test
    fun dateHelpersAndCron() {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d = f.parse("2024-01-31 15:07:09")
        val e = f.parse("2024-02-02 01:00:00")
        // The cron fields run seconds, minutes, hours, day, month, ?, year, all taken from the
        // given date.
        assertEquals("09 07 15 31 01 ? 2024", QuartzUtil.fixedTimeToCron(d))
        // Adding a month or a season to the 31st clamps to the last day of the shorter month: the
        // 29th of a leap February, the 30th of April. 25 hours lands one day and one hour later,
        // and 53 minutes after 07 rolls over to 16:00.
        assertEquals(listOf("2024-02-29 15:07:09", "2024-04-30 15:07:09", "2025-01-31 15:07:09", "2024-02-01 16:07:09", "2023-12-31 15:07:09", "2024-01-31 16:00:09"),
            listOf(d.addMouths(1), d.addSeasons(1), d.addYears(1), d.addHours(25), d.addDays(-31), d.addMinutes(53)).map(f::format))
        // d to e spans 2 calendar days. The gap of 33 h 52 m 51 s gives 121971 seconds, 2032 whole
        // minutes and 33 whole hours.
        assertEquals(listOf(2L, 121971L, 2032L, 33L), listOf(d.daysBetween(e).toLong(), e.secondBetween(d), e.minuteBetween(d), e.hoursBetween(d)))
        // By default only the listed field, hour 15, comes from d and everything else from e. With
        // true it is the reverse: d keeps its fields and takes e's hour, 01.
        assertEquals("2024-02-02 15:00:00", f.format(d.cover(arrayOf(CalendarAttr.HOUR_OF_DAY), e)))
        assertEquals("2024-01-31 01:07:09", f.format(d.cover(arrayOf(CalendarAttr.HOUR_OF_DAY), e, true)))
        assertEquals("20240131", d.format("yyyyMMdd"))
        val text = DateUtils.getStrFromDate(d, DateUtils.DATE_TYPE_YMDTIME)
        assertEquals("2024-01-31 15:07:09", text)
        // A round trip through DATE_TYPE_YMDTIME gives back the same instant.
        assertEquals(d, DateUtils.getDateFromStr(text, DateUtils.DATE_TYPE_YMDTIME))
        // Only a well-formed real date in the pattern passes; the reversed order and month 13 are
        // rejected.
        assertEquals(listOf(true, false, false), listOf("2024-01-31", "31/01/2024", "2024-13-45").map { DateUtils.validateIsDate(it, DateUtils.DATE_TYPE_YMD) })
        val tz = TimeZone.getDefault()
        try { // 跨夏令时开始的 23 小时那天仍算一天
            // The default zone affects all parsing in the JVM, so it is restored in finally.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            assertEquals(2, f.parse("2024-03-30 12:00:00").daysBetween(f.parse("2024-04-01 12:00:00")))
        } finally { TimeZone.setDefault(tz) }
    }

    @Test
    fun signingTextMapAndByteHelpers() {
        val params = mapOf("timestamp" to "1", "appid" to "wx", "body" to "a b&c")
        // Keys are sorted and values joined without encoding, so the & inside body stays literal.
        assertEquals("appid=wx&body=a b&c&timestamp=1", params.getDictSortToUrlParam())
        // The whole sorted string is URL-encoded once at the end: = and & become %3D and %26, and
        // the space becomes +.
        assertEquals("appid%3Dwx%26body%3Da+b%26c%26timestamp%3D1", params.getDictSortToUrlParamLastEncoder())
        assertEquals("", mapOf<String, String>().getToUrlParam())
        assertEquals(listOf("a b&c", "a+b%26c", "5Lit", "5Lit"), listOf("a+b%26c".URLDecode(Charsets.UTF_8), "a b&c".URLEncoder(), "中".getBaseEncoder(), "中".toByteArray().getBaseEncoder()))
        // Each byte becomes two lowercase hex digits; -1 read as unsigned is ff.
        assertEquals("0aff7f", byteArrayOf(10, -1, 127).getFromStr())
        assertEquals("中文", "中文".toByteArray(Charset.forName("GBK")).fromStr("GBK"))
        assertEquals("http://h/p?a=1&b=2", UrlUtil.paramAdd("http://h/p", mutableMapOf("a" to "1", "b" to "2")))
        // An existing query string is extended with & rather than a second ?.
        assertEquals("http://h/p?x=0&a=1", UrlUtil.paramAdd("http://h/p?x=0", mutableMapOf("a" to "1")))
        // A long multi-byte string checks that the stream helpers return all of it intact.
        val big = "中文".repeat(2000)
        assertEquals(big, big.byteInputStream().readText())
        assertEquals(big, ByteArrayOutputStream().also { it.write(big.byteInputStream()) }.toString(Charsets.UTF_8))
        // copyAttr copies the receiver's fields into the argument.
        assertEquals("a", Template().also { Template().apply { content1 = "a" }.copyAttr(it) }.content1)
        // removes drops every occurrence, so both 2s go.
        assertEquals(listOf(1, 3), listOf(1, 2, 2, 3).removes(listOf(2)))
        assertEquals(listOf(2, 4), listOf(1, 2).each { it * 2 })
        // remove on an array drops every matching element.
        assertEquals(listOf(2), arrayOf(1, 2, 1).remove(1))
        val m = mapOf("a" to 1, "b" to 2)
        // Each call returns a new map and leaves m unchanged. update replaces an existing value,
        // and with an absent key it gives a map equal to m.
        assertEquals(listOf(mapOf("b" to 2), mapOf("a" to 1, "b" to 9), m), listOf(m.removeByKey("a"), m.update("b", 9), m.update("z", 9)))
    }

    @Test
    fun fileHelpers() {
        val png = Media.png("f.png")
        assertEquals("image/png", png.getMimeType())
        assertEquals("data:image/png;base64," + Base64.getEncoder().encodeToString(png.readBytes()), png.toBase64())
        // With argument 7, toByte still returns the full file content.
        assertArrayEquals(png.readBytes(), png.toByte(7))
        // Counts this process's open descriptors that point at the PNG; /proc/self/fd exists only
        // on Linux.
        assertEquals(0, File("/proc/self/fd").listFiles()!!.count { it.canonicalFile == png.canonicalFile }) // 读完即关闭
        val bare = File(tmp, UUID.randomUUID().toString()).apply { writeBytes(byteArrayOf(1, 2)) }
        assertEquals("data:application/octet-stream;base64,AQI=", bare.toBase64()) // 无扩展名
        assertArrayEquals(png.readBytes(), png.inputStream().toFile(File(tmp, "copy")).readBytes())
        // fast writes the text to a file and returns it; the caller deletes that file.
        val fast = png.fast("内容")
        try { assertEquals("内容", fast.readText(Charset.defaultCharset())) } finally { fast.delete() }
        var seen: File? = null
        assertThrows<IllegalStateException> {
            // tempFile hands the handler a file holding the text. Here the handler records the
            // file, checks it and then throws.
            FileCommon.tempFile("内容", object : FileFast {
                override fun handle(temp: File) { seen = temp; assertEquals("内容", temp.readText()); error("stop") }
            })
        }
        assertFalse(seen!!.exists()) // 处理方抛出时也删除
        val dir = getTempDirOnly()
        // getTempDirOnly makes a new directory in the working directory, and delete succeeds only
        // if that directory is empty.
        assertTrue(dir.isDirectory && dir.parent == System.getProperty("user.dir") && dir.delete())
        // Builds a name ending in .mp4 without creating the file.
        assertTrue(createTempFile("mp4").let { it.name.endsWith(".mp4") && !it.exists() })
        assertTrue(RandomUtil.getRandomFileName().matches(Regex("\\d{15}")))
        // An empty number gives an empty nickname.
        assertEquals(listOf("萌友XXX", ""), listOf(RandomUtil.getNickName("138"), RandomUtil.getNickName("")))
        // MaoPao1Util orders users by userNumber, largest first.
        assertEquals(listOf(9, 5, 3), listOf(3, 9, 5).map { UserChatRoom().apply { userNumber = it } }.sortedWith(MaoPao1Util()).map { it.userNumber })
    }
}
