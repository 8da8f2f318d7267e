-- 表结构: 每个映射实体一张表, 启动时在空库上创建
CREATE TABLE IF NOT EXISTS `region_city` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `code` BIGINT,
  `name` TEXT
);
CREATE TABLE IF NOT EXISTS `activity` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `name` TEXT,
  `status` INT,
  `sign_price` FLOAT
);
CREATE TABLE IF NOT EXISTS `activity_sign` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `name` TEXT,
  `birthday` DATETIME,
  `city_id` BIGINT,
  `payment` VARCHAR(32),
  `phone` TEXT,
  `activity_id` BIGINT,
  `pay_type` VARCHAR(32),
  `sex` INT,
  `social_id` TEXT,
  `status` INT,
  `pay_call_data` TEXT
);
CREATE TABLE IF NOT EXISTS `advertisement` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `behavior_analysis` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `behavior_type` TEXT,
  `con_type` TEXT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `bonus_discount` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `collage` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `course_detial` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `feedback` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `global_classify` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `name` TEXT
);
CREATE TABLE IF NOT EXISTS `global_config` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `opt` VARCHAR(32),
  `value` TEXT
);
CREATE TABLE IF NOT EXISTS `letter` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `live_course_collection` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `live_course_comment` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `content` TEXT,
  `status` VARCHAR(32),
  `user_id` BIGINT,
  `live_course_id` BIGINT,
  `parent_id` BIGINT,
  `praise_sum` INT
);
CREATE TABLE IF NOT EXISTS `live_course_comment_praise` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `comment_id` BIGINT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `live_course_enroll` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `live_course_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `live_course` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `name` TEXT,
  `user_id` BIGINT,
  `classify_id` BIGINT,
  `preview_img` TEXT,
  `pull_url` TEXT,
  `pull_rtmp_url` TEXT,
  `push_url` TEXT,
  `address` TEXT
);
CREATE TABLE IF NOT EXISTS `live_course_share` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `notice_comment` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `content` TEXT,
  `status` VARCHAR(32),
  `user_id` BIGINT,
  `notice_id` BIGINT,
  `parent_id` BIGINT,
  `praise_sum` INT
);
CREATE TABLE IF NOT EXISTS `notice_comment_praise` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `comment_id` BIGINT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `notice` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `title` TEXT,
  `publish_user_id` BIGINT,
  `type` VARCHAR(32),
  `video_src` TEXT,
  `share_sum` INT,
  `play_volume` INT,
  `sort` INT
);
CREATE TABLE IF NOT EXISTS `pay_platform_order` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `price` FLOAT,
  `order_no` TEXT,
  `status` VARCHAR(32),
  `channel` VARCHAR(32),
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `piazza_give` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `piazza_id` BIGINT,
  `sum` INT
);
CREATE TABLE IF NOT EXISTS `piazza` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `title` TEXT,
  `praise` INT,
  `share_sum` INT,
  `give_sum` INT,
  `top` BOOLEAN
);
CREATE TABLE IF NOT EXISTS `push_log` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `recommend` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `type` VARCHAR(32),
  `relation_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `record` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `room_instant_msg_del` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `target_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `room_instant_msg` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `room_id` BIGINT,
  `user_id` BIGINT,
  `content` TEXT
);
CREATE TABLE IF NOT EXISTS `sensitive_words` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `word` TEXT
);
CREATE TABLE IF NOT EXISTS `spec_column` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `spec_course` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `star_order` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `tag_library` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `template` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `content1` TEXT,
  `content2` TEXT
);
CREATE TABLE IF NOT EXISTS `unversity_course` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `unversity` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `user_bill` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `user_chat_room_dynamic` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `room_id` BIGINT,
  `operate_user_id` BIGINT,
  `target_user_id` BIGINT,
  `operate` VARCHAR(32),
  `status` VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS `user_chat_room` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `name` TEXT,
  `tribe_id` BIGINT,
  `classify_id` BIGINT,
  `city_id` BIGINT,
  `latitude` FLOAT,
  `longitude` FLOAT
);
CREATE TABLE IF NOT EXISTS `user_chat_room_read` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `room_id` BIGINT,
  `user_id` BIGINT,
  `unread_sum` INT
);
CREATE TABLE IF NOT EXISTS `user_chat_room_staff` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `room_id` BIGINT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_education` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `user_friends_group` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `name` TEXT
);
CREATE TABLE IF NOT EXISTS `user_friends` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `target_user_id` BIGINT,
  `group_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_friends_validate` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `target_user_id` BIGINT,
  `status` VARCHAR(32),
  `source` VARCHAR(32),
  `remark` TEXT
);
CREATE TABLE IF NOT EXISTS `user_info` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `grade` INT,
  `user_id` BIGINT,
  `job_field` TEXT,
  `job_position` TEXT,
  `job_city` TEXT,
  `job_life` INT,
  `get_gift_sum` INT,
  `likes` TEXT,
  `resident_local` TEXT,
  `often_go_local` TEXT,
  `birth_local_id` INT,
  `most_friends_local` TEXT,
  `ext_like` TEXT
);
CREATE TABLE IF NOT EXISTS `user_instant_msg_del` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `target_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `nickname` TEXT,
  `password` TEXT,
  `account_id` TEXT,
  `type` VARCHAR(32),
  `head_portrait` TEXT,
  `phone_number` TEXT,
  `gender` VARCHAR(32),
  `age` INT
);
CREATE TABLE IF NOT EXISTS `user_oauth` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `source` VARCHAR(32),
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_position` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `latitude` FLOAT,
  `longitude` FLOAT
);
CREATE TABLE IF NOT EXISTS `user_push` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `client_id` TEXT,
  `device_token` TEXT
);
CREATE TABLE IF NOT EXISTS `user_recommendation` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_system_msg_del` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `msg_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_system_msg` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `title` TEXT,
  `content` TEXT,
  `user_id` BIGINT,
  `type` VARCHAR(32),
  `msg_read` BOOLEAN
);
CREATE TABLE IF NOT EXISTS `user_system_msg_read` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `msg_id` BIGINT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `user_tag` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `video_back_img_class` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `name` TEXT
);
CREATE TABLE IF NOT EXISTS `video_back_img` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `name` TEXT,
  `class_id` BIGINT,
  `img_url` TEXT,
  `preview_img_url` TEXT
);
CREATE TABLE IF NOT EXISTS `video_collection` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `video_comment` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `content` TEXT,
  `status` VARCHAR(32),
  `user_id` BIGINT,
  `video_id` BIGINT,
  `parent_id` BIGINT,
  `praise_sum` INT
);
CREATE TABLE IF NOT EXISTS `video_comment_praise` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `comment_id` BIGINT,
  `user_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `video_give` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `video_id` BIGINT,
  `sum` INT,
  `type` INT
);
CREATE TABLE IF NOT EXISTS `video` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `title` TEXT,
  `classify_id` BIGINT,
  `status` VARCHAR(32),
  `preview_img` TEXT,
  `give_sum` INT DEFAULT 0,
  `collection_sum` INT DEFAULT 0,
  `share_sum` INT DEFAULT 0,
  `praise_sum` INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS `video_share` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `web_regist` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME
);
CREATE TABLE IF NOT EXISTS `live_courses` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `room_title` TEXT,
  `classify_id` INT,
  `recommend` BOOLEAN,
  `preview_img` TEXT,
  `pull_url` TEXT,
  `pull_rtmp_url` TEXT,
  `push_url` TEXT,
  `video_url` TEXT
);
CREATE TABLE IF NOT EXISTS `piazza_collection` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `user_id` BIGINT,
  `piazza_id` BIGINT
);
CREATE TABLE IF NOT EXISTS `activity_java` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `title` TEXT,
  `status` INT,
  `img_url` TEXT,
  `start_date` DATETIME,
  `end_date` DATETIME
);
CREATE TABLE IF NOT EXISTS `activity_java_detail` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `activity_id` BIGINT,
  `content` TEXT
);
CREATE TABLE IF NOT EXISTS `piazza_comment` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `content` TEXT,
  `status` VARCHAR(32),
  `user_id` BIGINT,
  `piazza_id` BIGINT,
  `parent_id` BIGINT,
  `praise_sum` INT
);
CREATE TABLE IF NOT EXISTS `version` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `gmt_datetime` DATETIME,
  `upt_datetime` DATETIME,
  `version` VARCHAR(32),
  `path` TEXT
);
