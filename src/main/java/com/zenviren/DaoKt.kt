package com.zenviren
