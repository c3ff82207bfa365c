#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (target/aar-test: test only), puts their classes on the class path, and makes R and the
# resource apk from src/main/res, stubs/res and the AARs' res with Debian's aapt.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res -S stubs/res)
packages=com.blogspot.atifsoftwares.animatoolib
unpack() { # AAR, folder its classes go to
  local x=$t/unpacked/$(basename "$1" .aar)
  mkdir -p "$x" "$2" && (cd "$x" && jar xf "$1")
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
  rm -rf "$2/META-INF"
  if [ -d "$x/res" ]; then
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$x"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$x/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  fi
}
for a in "$t"/aar/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" "${res[@]}" --extra-packages "$packages"
